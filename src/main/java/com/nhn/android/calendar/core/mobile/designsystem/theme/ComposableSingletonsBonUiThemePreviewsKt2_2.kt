/*
 * Yields the first decorative green primary stroke color, which is shown in the "decorative.1"
 * preview row.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * The theme lookup runs on every invocation, not once when the value is declared.
 */
internal val ComposableSingletonsBonUiThemePreviewsKt2_2: @Composable () -> Color = {
  BonUiTheme.colorScheme.green.primary.stroke.decorative.`1`
}
