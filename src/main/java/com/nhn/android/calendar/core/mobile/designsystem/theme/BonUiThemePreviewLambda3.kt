/*
 * Exposes one composable getter that reads the level 2 alpha background color from BonUiTheme's
 * green neutral palette.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object BonUiThemePreviewLambda3 {
    @Composable
    fun getAlphaLevel2Color(): Color = BonUiTheme.colorScheme.green.neutral.background.alpha.`2`
}
