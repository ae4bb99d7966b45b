/*
 * Places the switch line content from lineSwitchPreview on ComposableSingletonsOneLinesKt inside a
 * Surface filled with the theme's green neutral default background color.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsOneLinesKt13 {
    @Composable
    fun RenderSurface() {
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = ComposableSingletonsOneLinesKt.lineSwitchPreview
        )
    }
}
