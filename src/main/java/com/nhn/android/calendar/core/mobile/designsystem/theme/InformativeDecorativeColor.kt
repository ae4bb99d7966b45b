/*
 * Provides the informative decorative color, read from the BonUiTheme color scheme at call time.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

object InformativeDecorativeColor {
    @Composable
    fun resolveInformativeDecorativeColor(): Color {
        // Path sits under green.function.common.informative.
        return BonUiTheme.colorScheme.green.function.common.informative.decorative
    }
}
