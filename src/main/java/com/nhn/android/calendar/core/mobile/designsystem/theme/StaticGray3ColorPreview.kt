/*
 * Gives composable code the third static gray entry of the BonUi green neutral foreground palette.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

object StaticGray3ColorPreview {
    /**
     * Like its sibling gray getters, it reads the theme's scheme and returns that Color unchanged.
     */
    @Composable
    fun getStaticGray3Color(): Color = BonUiTheme.colorScheme.green.neutral.foreground.static.gray.`3`
}
