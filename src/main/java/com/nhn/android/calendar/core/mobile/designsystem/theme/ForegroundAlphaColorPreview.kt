/*
 * Gives composable code the alpha foreground colour from the BonUi green neutral scheme, read on
 * each call.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Green/Neutral/Foreground/Alpha
 */
object ForegroundAlphaColorPreview {
    /**
     * It returns whatever Color the theme scheme holds at this path; no copy or adjustment happens
     * here.
     */
    @Composable
    fun getForegroundAlphaColor(): Color = BonUiTheme.colorScheme.green.neutral.foreground.alpha
}
