/*
 * Returns the theme's default neutral foreground color, the same token the Sys preview page uses
 * for its heading.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object BonUiThemePreviewsLambda5_1 {
    @Composable
    operator fun invoke(): Color =
        BonUiTheme.colorScheme.green.neutral.foreground.default
}
