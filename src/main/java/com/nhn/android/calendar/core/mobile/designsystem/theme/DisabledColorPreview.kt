/*
 * Gives composable code the disabled foreground colour from the BonUi green neutral scheme, read
 * on each call.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Green/Neutral/Foreground/Disabled
 */
object DisabledColorPreview {
    /**
     * The value comes straight from the theme's colour scheme, so it is only reachable from
     * composable callers.
     */
    @Composable
    fun getDisabledColor(): Color = BonUiTheme.colorScheme.green.neutral.foreground.disabled
}
