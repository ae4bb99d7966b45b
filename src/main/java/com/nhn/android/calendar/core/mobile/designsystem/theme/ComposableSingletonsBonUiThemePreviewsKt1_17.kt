package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_17 {
    val getNeutralInvertedAlpha2Color: Color
        @Composable
        get() {
            // Same inverted.alpha group as the `0` and `1` objects, selecting entry `2`.
            val color = BonUiTheme.colorScheme.green.neutral.background.inverted.alpha.`2`

            return color
        }

    @Composable
    operator fun invoke(): Color = getNeutralInvertedAlpha2Color
}
