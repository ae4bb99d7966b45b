/*
 * Yields the subtle green secondary stroke color from BonUiTheme's color scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal val ComposableSingletonsBonUiThemePreviewsKt3_4: @Composable () -> Color = {
  BonUiTheme.colorScheme.green.secondary.stroke.subtle
}
