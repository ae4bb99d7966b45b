/*
 * Provides the informative default color, read from the BonUiTheme color scheme at call time.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

object InformativeDefaultColor {
    @Composable
    fun resolveInformativeDefaultColor(): Color {
        // Same informative path as the decorative variant, ending in default.
        return BonUiTheme.colorScheme.green.function.common.informative.default
    }
}
