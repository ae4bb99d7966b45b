/*
 * Returns the default tone of the green scheme's general pale red function color from BonUiTheme,
 * looked up each time the lambda is invoked.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt_10_1 {
    // Green scheme: general function pale red, default tone
    val color: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.paleRed.default
    }
}
