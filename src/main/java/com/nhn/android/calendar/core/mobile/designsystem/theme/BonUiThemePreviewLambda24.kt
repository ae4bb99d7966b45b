/*
 * Exposes one composable getter that reads the static white color from BonUiTheme's green neutral
 * background palette, unlike themed tokens.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object BonUiThemePreviewLambda24 {
    @Composable
    fun getStaticWhiteColor(): Color = BonUiTheme.colorScheme.green.neutral.background.static.white
}
