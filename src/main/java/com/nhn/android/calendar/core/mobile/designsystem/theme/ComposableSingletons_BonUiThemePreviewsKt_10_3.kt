/*
 * Keeps one shared composable lambda that returns the default paleOrange color from the general
 * function colors of BonUiTheme's green scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletons_BonUiThemePreviewsKt_10_3 {
    val lambda: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.paleOrange.default
    }
}
