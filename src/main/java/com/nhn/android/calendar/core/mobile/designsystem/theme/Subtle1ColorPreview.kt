/*
 * Gives composable code the first subtle foreground colour from the BonUi green neutral scheme,
 * read on each call.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Green/Neutral/Foreground/Subtle
 */
object Subtle1ColorPreview {
    /**
     * The backticks are needed because a bare number like 1 is not a valid Kotlin identifier.
     */
    @Composable
    fun getSubtle1Color(): Color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`
}
