/*
 * Yields the green primary default stroke color for the "default" preview row of
 * ComposableSingletonsBonUiThemePreviewsKt2.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal val ComposableSingletonsBonUiThemePreviewsKt2_1: @Composable () -> Color = {
  BonUiTheme.colorScheme.green.primary.stroke.default
}
