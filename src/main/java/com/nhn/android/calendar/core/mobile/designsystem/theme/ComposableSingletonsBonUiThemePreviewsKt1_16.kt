package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_16 {
    val getNeutralInvertedAlpha1Color: Color
        @Composable
        get() {
            // Returns the theme value as is; no alpha or copy is applied on top of it.
            val color = BonUiTheme.colorScheme.green.neutral.background.inverted.alpha.`1`

            return color
        }

    @Composable
    operator fun invoke(): Color = getNeutralInvertedAlpha1Color
}
