/*
 * Reads the static white neutral foreground token from the BonUiTheme color scheme; being
 * composable, it can only be called during composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * 변하지 않은 절대적 흰색
 */
internal object BonUiThemePreviewsLambda5_12 {
    @Composable
    operator fun invoke(): Color =
        BonUiTheme.colorScheme.green.neutral.foreground.static.white
}
