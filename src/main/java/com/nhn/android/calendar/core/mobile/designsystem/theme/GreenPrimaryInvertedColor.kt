/*
 * Exposes the green primary inverted foreground color from the BonUi color scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Read lazily on each call; callers must invoke it inside composition.
 */
internal val GreenPrimaryInvertedColor: @Composable () -> Color =
    { BonUiTheme.colorScheme.green.primary.foreground.inverted }
