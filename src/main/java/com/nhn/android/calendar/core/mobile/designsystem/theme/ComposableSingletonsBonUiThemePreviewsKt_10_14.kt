/*
 * Reads the pale navy general function color, default tone, from BonUiTheme's green scheme;
 * nothing is stored, so each invocation repeats the lookup.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt_10_14 {
    // Green scheme: general function pale navy, default tone
    val color: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.paleNavy.default
    }
}
