/*
 * Yields the first decorative green secondary stroke color from BonUiTheme's color scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * The backticked `1` selects the first decorative level, matching
 * ComposableSingletonsBonUiThemePreviewsKt2_2's primary lookup.
 */
internal val ComposableSingletonsBonUiThemePreviewsKt3_2: @Composable () -> Color = {
  BonUiTheme.colorScheme.green.secondary.stroke.decorative.`1`
}
