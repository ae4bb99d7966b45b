/*
 * Yields the subtle green primary stroke color, which feeds the last row of
 * ComposableSingletonsBonUiThemePreviewsKt2.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Unlike the Unit-returning row-list lambdas, this lambda returns a Color.
 */
internal val ComposableSingletonsBonUiThemePreviewsKt2_4: @Composable () -> Color = {
  BonUiTheme.colorScheme.green.primary.stroke.subtle
}
