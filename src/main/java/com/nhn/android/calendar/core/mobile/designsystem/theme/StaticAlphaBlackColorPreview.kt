/*
 * Gives composable code the third alpha-black entry of the static group in the green neutral
 * foreground palette.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

object StaticAlphaBlackColorPreview {
    @Composable
    fun getStaticAlphaBlackColor(): Color = BonUiTheme.colorScheme.green.neutral.foreground.static.alphaBlack.`3`
}
