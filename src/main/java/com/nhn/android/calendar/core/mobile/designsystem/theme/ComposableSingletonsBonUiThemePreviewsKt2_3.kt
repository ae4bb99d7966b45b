/*
 * Yields the second decorative green primary stroke color, which is shown in the "decorative.2"
 * preview row.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Backticks are required here because the member name is a bare digit.
 */
internal val ComposableSingletonsBonUiThemePreviewsKt2_3: @Composable () -> Color = {
  BonUiTheme.colorScheme.green.primary.stroke.decorative.`2`
}
