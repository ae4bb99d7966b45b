/*
 * Places the chineseTitleContent lambda from ComposableSingletons$InviteCalendarShareKt inside a
 * Material 3 Surface colored with the BonUiTheme green neutral default background.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object `ComposableSingletons$InviteCalendarShareKt$4` {
    @Composable
    fun renderSurface() {
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = `ComposableSingletons$InviteCalendarShareKt`.chineseTitleContent,
        )
    }
}
