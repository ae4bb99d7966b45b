/*
 * Exposes the green primary decorative foreground color from the BonUi color scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * The scheme is read on each invocation, so this must be called from composition.
 */
internal val GreenPrimaryDecorativeColor: @Composable () -> Color =
    { BonUiTheme.colorScheme.green.primary.foreground.decorative }
