/*
 * Supplies the default shade of general green from the color scheme of BonUiTheme to composable
 * code.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenFunctionGreenDefault {
    /**
     * Because it is marked composable, it can only be called from other composable functions.
     */
    @Composable
    fun getGreenFunctionGreenDefault(): Color {
        return BonUiTheme.colorScheme.green.function.general.green.default
    }
}
