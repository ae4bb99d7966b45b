/*
 * Supplies entry 3, the last shown, of the static alphaWhite neutral foreground group from
 * BonUiTheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object BonUiThemePreviewsLambda5_16 {
    @Composable
    operator fun invoke(): Color =
        BonUiTheme.colorScheme.green.neutral.foreground.static.alphaWhite.`3`
}
