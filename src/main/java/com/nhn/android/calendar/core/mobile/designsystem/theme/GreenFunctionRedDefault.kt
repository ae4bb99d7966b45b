/*
 * Gives composable code the default red from the general function colors under the green scheme of
 * BonUiTheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenFunctionRedDefault {
    @Composable
    fun getGreenFunctionRedDefault(): Color {
        // The color is read fresh from the theme each time this is called.
        return BonUiTheme.colorScheme.green.function.general.red.default
    }
}
