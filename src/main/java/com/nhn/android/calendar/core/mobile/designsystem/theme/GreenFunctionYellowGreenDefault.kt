/*
 * Supplies the default yellowGreen of the general function colors of BonUiTheme to composable
 * code.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenFunctionYellowGreenDefault {
    /**
     * It carries the Composable annotation, so callers must themselves be composable functions.
     */
    @Composable
    fun getGreenFunctionYellowGreenDefault(): Color {
        return BonUiTheme.colorScheme.green.function.general.yellowGreen.default
    }
}
