/*
 * Provides the informative subtle color from the BonUiTheme color scheme, callable only from
 * composable code.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

object InformativeSubtleColor {
    @Composable
    fun resolveInformativeSubtleColor(): Color {
        // Same informative path, ending in subtle.
        return BonUiTheme.colorScheme.green.function.common.informative.subtle
    }
}
