/*
 * Returns the subtle yellow of the general function colors of BonUiTheme for composable code.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenFunctionYellowSubtle {
    @Composable
    fun getGreenFunctionYellowSubtle(): Color {
        // Each call reads the current scheme, and no copy of the color is held.
        return BonUiTheme.colorScheme.green.function.general.yellow.subtle
    }
}
