/*
 * Wraps the public toggle rows in a Surface filled with the theme's green neutral default
 * background, using publicToggleItemsPreview as the Surface content.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsMultiLinesKt4 {
    @Composable
    fun RenderSurface() {
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = ComposableSingletonsMultiLinesKt.publicToggleItemsPreview
        )
    }
}
