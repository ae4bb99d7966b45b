/*
 * Provides the negative default color from the BonUiTheme color scheme, resolved on each call.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

object NegativeDefaultColor {
    @Composable
    fun resolveNegativeDefaultColor(): Color {
        // Negative group under green.function.common.
        return BonUiTheme.colorScheme.green.function.common.negative.default
    }
}
