/*
 * Returns the default neonGreen of the general function colors of BonUiTheme for use inside
 * composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenFunctionNeonGreenDefault {
    /**
     * It must be invoked from another composable function.
     */
    @Composable
    fun getGreenFunctionNeonGreenDefault(): Color {
        return BonUiTheme.colorScheme.green.function.general.neonGreen.default
    }
}
