/*
 * Exposes the second neutral decorative foreground level from the BonUi green color scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Backticks are required because `2` is not a legal Kotlin identifier.
 */
internal val NeutralDecorative2Color: @Composable () -> Color =
    { BonUiTheme.colorScheme.green.neutral.foreground.decorative.`2` }
