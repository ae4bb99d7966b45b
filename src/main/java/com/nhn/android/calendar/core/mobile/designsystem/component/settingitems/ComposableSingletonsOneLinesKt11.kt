/*
 * Draws the line text content, read from lineTextPreview on ComposableSingletonsOneLinesKt, inside
 * a Surface painted with the theme's green neutral default background.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsOneLinesKt11 {
    @Composable
    fun RenderSurface() {
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = ComposableSingletonsOneLinesKt.lineTextPreview
        )
    }
}
