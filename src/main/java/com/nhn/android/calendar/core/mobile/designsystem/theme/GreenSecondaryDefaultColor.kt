package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Secondary foreground default; it is not listed in GreenPrimaryColorPreviews. Callable only from
 * composition.
 */
internal object GreenSecondaryDefaultColor {

    @Composable
    fun getGreenSecondaryDefaultColor(): Color = BonUiTheme.colorScheme.green.secondary.foreground.default
}
