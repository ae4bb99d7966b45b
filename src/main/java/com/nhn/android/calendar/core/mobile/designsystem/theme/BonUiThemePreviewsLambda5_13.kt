/*
 * Reads the static black neutral foreground token from BonUiTheme; as a composable it can only run
 * inside a composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * 변하지 않은 절대적 검은색
 */
internal object BonUiThemePreviewsLambda5_13 {
    @Composable
    operator fun invoke(): Color =
        BonUiTheme.colorScheme.green.neutral.foreground.static.black
}
