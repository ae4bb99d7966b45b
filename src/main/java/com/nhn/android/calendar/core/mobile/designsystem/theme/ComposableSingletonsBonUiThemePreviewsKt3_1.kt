/*
 * Yields the green secondary default stroke color, the secondary counterpart of
 * ComposableSingletonsBonUiThemePreviewsKt2_1.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Compared with ComposableSingletonsBonUiThemePreviewsKt2_1, only the secondary segment of the
 * path differs.
 */
internal val ComposableSingletonsBonUiThemePreviewsKt3_1: @Composable () -> Color = {
  BonUiTheme.colorScheme.green.secondary.stroke.default
}
