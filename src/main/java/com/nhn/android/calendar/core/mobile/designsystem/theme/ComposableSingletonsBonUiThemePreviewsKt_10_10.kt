/*
 * Yields the green scheme's general pale teal function color in its default tone, read from
 * BonUiTheme on every invocation rather than cached.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt_10_10 {
    // Green scheme: general function pale teal, default tone
    val color: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.paleTeal.default
    }
}
