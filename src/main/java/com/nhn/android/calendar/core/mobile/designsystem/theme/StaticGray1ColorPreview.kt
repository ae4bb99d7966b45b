/*
 * Gives composable code the first gray entry of the static group in the green neutral foreground
 * palette.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Green/Neutral/Foreground/Static
 */
object StaticGray1ColorPreview {
    /**
     * The other four gray entries are read the same way by their own objects in this package.
     */
    @Composable
    fun getStaticGray1Color(): Color = BonUiTheme.colorScheme.green.neutral.foreground.static.gray.`1`
}
