/*
 * Exposes one composable getter that reads the basic base background color from BonUiTheme's green
 * neutral palette.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object BonUiThemePreviewLambda5 {
    @Composable
    fun getBaseBasicColor(): Color = BonUiTheme.colorScheme.green.neutral.background.base.basic
}
