/*
 * Provides the positive subtle color from the BonUiTheme color scheme for composable callers.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

object PositiveSubtleColor {
    @Composable
    fun resolvePositiveSubtleColor(): Color {
        // Subtle variant of the positive group.
        return BonUiTheme.colorScheme.green.function.common.positive.subtle
    }
}
