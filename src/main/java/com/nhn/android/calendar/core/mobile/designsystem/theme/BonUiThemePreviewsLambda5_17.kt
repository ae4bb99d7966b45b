/*
 * Supplies entry 1 of the static alphaBlack neutral foreground group, read from the active
 * BonUiTheme color scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object BonUiThemePreviewsLambda5_17 {
    @Composable
    operator fun invoke(): Color =
        BonUiTheme.colorScheme.green.neutral.foreground.static.alphaBlack.`1`
}
