/*
 * Exposes the green scheme's pale violet general function color in its default tone as a
 * composable lambda, so each call performs a fresh lookup.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt_10_16 {
    // Green scheme: general function pale violet, default tone
    val color: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.paleViolet.default
    }
}
