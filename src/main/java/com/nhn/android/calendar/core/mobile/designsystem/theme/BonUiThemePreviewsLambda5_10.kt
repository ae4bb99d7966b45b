/*
 * Supplies the default inverted neutral foreground color from the current BonUiTheme color scheme
 * when composed.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object BonUiThemePreviewsLambda5_10 {
    @Composable
    operator fun invoke(): Color =
        BonUiTheme.colorScheme.green.neutral.foreground.inverted.default
}
