/*
 * Gives composable code the fifth static gray entry of the BonUi green neutral foreground palette.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

object StaticGray5ColorPreview {
    /**
     * Like its sibling gray getters, it reads the theme's scheme and returns that Color unchanged.
     */
    @Composable
    fun getStaticGray5Color(): Color = BonUiTheme.colorScheme.green.neutral.foreground.static.gray.`5`
}
