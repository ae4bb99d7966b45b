package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_2 {
    val getNeutralBackgroundAlphaColor: Color
        @Composable
        get() {
            // Despite the property name, this picks alpha.`1`, not alpha.`0`, under background.
            val color = BonUiTheme.colorScheme.green.neutral.background.alpha.`1`

            return color
        }

    @Composable
    operator fun invoke(): Color = getNeutralBackgroundAlphaColor
}
