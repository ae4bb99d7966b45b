/*
 * Keeps one shared composable lambda that returns the default paleMagenta color from BonUiTheme's
 * green scheme, general function colors.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletons_BonUiThemePreviewsKt_10_18 {
    /**
     * The object holds one instance, so every caller gets the same lambda.
     */
    val lambda: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.paleMagenta.default
    }
}
