/*
 * Exposes the subtle yellowGreen from the general function colors of BonUiTheme through a single
 * composable getter.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenFunctionYellowGreenSubtle {
    @Composable
    fun getGreenFunctionYellowGreenSubtle(): Color {
        // The color is looked up on each call and is not kept.
        return BonUiTheme.colorScheme.green.function.general.yellowGreen.subtle
    }
}
