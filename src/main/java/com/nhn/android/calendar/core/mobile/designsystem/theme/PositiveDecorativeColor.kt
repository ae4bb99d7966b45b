/*
 * Provides the positive decorative color from the BonUiTheme color scheme for composable callers.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

object PositiveDecorativeColor {
    @Composable
    fun resolvePositiveDecorativeColor(): Color {
        // Decorative variant of the positive group under green.function.common.
        return BonUiTheme.colorScheme.green.function.common.positive.decorative
    }
}
