/*
 * Exposes the green primary subtle foreground color from the BonUi color scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Returns the scheme value at invocation, so it works only within composition.
 */
internal val GreenPrimarySubtleColor: @Composable () -> Color =
    { BonUiTheme.colorScheme.green.primary.foreground.subtle }
