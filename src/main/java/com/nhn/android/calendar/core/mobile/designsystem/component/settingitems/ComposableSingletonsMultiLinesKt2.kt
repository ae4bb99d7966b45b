/*
 * Fills a Surface with the theme's green neutral default background and draws the shared item
 * lists inside it by passing sharedItemsPreview as its content.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsMultiLinesKt2 {
    @Composable
    fun RenderSurface() {
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = ComposableSingletonsMultiLinesKt.sharedItemsPreview
        )
    }
}
