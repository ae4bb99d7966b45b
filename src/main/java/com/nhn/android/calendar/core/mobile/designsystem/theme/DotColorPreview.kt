/*
 * Gives composable code the dot foreground colour from the BonUi green neutral scheme, read on
 * each call.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Green/Neutral/Foreground/Dot
 */
object DotColorPreview {
    @Composable
    fun getDotColor(): Color = BonUiTheme.colorScheme.green.neutral.foreground.dot
}
