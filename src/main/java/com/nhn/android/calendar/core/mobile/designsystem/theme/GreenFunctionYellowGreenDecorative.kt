/*
 * Returns the decorative yellowGreen from the general function colors of BonUiTheme, for use
 * inside composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenFunctionYellowGreenDecorative {
    @Composable
    fun getGreenFunctionYellowGreenDecorative(): Color {
        // Nothing is stored, and each call reads the scheme again.
        return BonUiTheme.colorScheme.green.function.general.yellowGreen.decorative
    }
}
