/*
 * Yields the second decorative green secondary stroke color from BonUiTheme's color scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Mirrors ComposableSingletonsBonUiThemePreviewsKt2_3, with secondary in place of primary.
 */
internal val ComposableSingletonsBonUiThemePreviewsKt3_3: @Composable () -> Color = {
  BonUiTheme.colorScheme.green.secondary.stroke.decorative.`2`
}
