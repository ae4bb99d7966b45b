/*
 * Gives composable code the decorative general green color from the color scheme of BonUiTheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenFunctionGreenDecorative {
    @Composable
    fun getGreenFunctionGreenDecorative(): Color {
        // Nothing is cached, so the scheme is read again on every call.
        return BonUiTheme.colorScheme.green.function.general.green.decorative
    }
}
