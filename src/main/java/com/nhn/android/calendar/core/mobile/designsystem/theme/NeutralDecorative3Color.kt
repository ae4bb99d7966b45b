/*
 * Exposes the third neutral decorative foreground level from the BonUi green color scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Backticks let the level name `3` be used as a property name.
 */
internal val NeutralDecorative3Color: @Composable () -> Color =
    { BonUiTheme.colorScheme.green.neutral.foreground.decorative.`3` }
