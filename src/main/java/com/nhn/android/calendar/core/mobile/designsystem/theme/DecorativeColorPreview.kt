/*
 * Gives composable code one colour, read from the first decorative entry of the BonUi green
 * neutral foreground palette.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Green/Neutral/Foreground/Decorative
 */
object DecorativeColorPreview {
    @Composable
    fun getDecorativeColor(): Color = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`
}
