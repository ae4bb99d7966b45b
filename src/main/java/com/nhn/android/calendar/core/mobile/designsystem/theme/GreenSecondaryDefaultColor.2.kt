package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Callable only from composition; returns the green theme's secondary default foreground color.
 */
internal object GreenSecondaryDefaultColor {

    @Composable
    fun getGreenSecondaryDefaultColor() = BonUiTheme.colorScheme.green.secondary.foreground.default
}
