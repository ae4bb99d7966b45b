/*
 * Keeps one shared composable lambda returning the default paleYellow color from the general
 * function colors of BonUiTheme's green scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletons_BonUiThemePreviewsKt_10_6 {
    val lambda: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.paleYellow.default
    }
}
