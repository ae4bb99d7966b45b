/*
 * Resolves the default tone of the pale blue general function color in BonUiTheme's green scheme;
 * the lookup runs inside the lambda body on each call.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt_10_12 {
    // Green scheme: general function pale blue, default tone
    val color: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.paleBlue.default
    }
}
