/*
 * Provides the negative subtle color from the BonUiTheme color scheme for composable callers.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

object NegativeSubtleColor {
    @Composable
    fun resolveNegativeSubtleColor(): Color {
        // Subtle variant of the negative group.
        return BonUiTheme.colorScheme.green.function.common.negative.subtle
    }
}
