/*
 * Fetches the subtle tone of the green scheme's pale navy general function color from BonUiTheme
 * each time a caller invokes this composable lambda.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt_10_15 {
    // Green scheme: general function pale navy, subtle tone
    val color: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.paleNavy.subtle
    }
}
