/*
 * Exposes one composable getter that reads the disabled background color from BonUiTheme's green
 * neutral color scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object BonUiThemePreviewLambda4 {
    @Composable
    fun getDisabledColor(): Color = BonUiTheme.colorScheme.green.neutral.background.disabled
}
