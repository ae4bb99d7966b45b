/*
 * Gives the subtle tone of the green scheme's general pale teal function color, the partner of the
 * default-tone lambda, read anew per call.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt_10_11 {
    // Green scheme: general function pale teal, subtle tone
    val color: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.paleTeal.subtle
    }
}
