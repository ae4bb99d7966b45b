/*
 * Gives the subtle counterpart of the pale blue default tone from the green scheme's general
 * function colors, evaluated whenever the composable lambda runs.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt_10_13 {
    // Green scheme: general function pale blue, subtle tone
    val color: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.paleBlue.subtle
    }
}
