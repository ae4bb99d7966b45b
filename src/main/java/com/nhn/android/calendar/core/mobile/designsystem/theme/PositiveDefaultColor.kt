/*
 * Provides the positive default color from the BonUiTheme color scheme for composable callers.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

object PositiveDefaultColor {
    @Composable
    fun resolvePositiveDefaultColor(): Color {
        // Default variant of the positive group.
        return BonUiTheme.colorScheme.green.function.common.positive.default
    }
}
