/*
 * Gives composable code the third subtle foreground colour from the BonUi green neutral scheme,
 * read on each call.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Green/Neutral/Foreground/Subtle
 */
object Subtle3ColorPreview {
    /**
     * Matches the other subtle getters, differing only in the numbered entry it picks from the
     * scheme.
     */
    @Composable
    fun getSubtle3Color(): Color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`
}
