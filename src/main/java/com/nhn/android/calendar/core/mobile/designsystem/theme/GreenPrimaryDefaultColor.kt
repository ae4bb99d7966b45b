/*
 * Exposes the green primary default foreground color from the BonUi color scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Evaluated at call time rather than stored, so it needs a composable context.
 */
internal val GreenPrimaryDefaultColor: @Composable () -> Color =
    { BonUiTheme.colorScheme.green.primary.foreground.default }
