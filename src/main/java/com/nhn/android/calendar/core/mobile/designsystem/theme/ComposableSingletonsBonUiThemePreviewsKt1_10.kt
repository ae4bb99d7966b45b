package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_10 {
    val getNeutralSeparated1Color: Color
        @Composable
        get() {
            // Backticks are needed because a bare digit like 1 is a valid Kotlin name only when
            // quoted.
            val color = BonUiTheme.colorScheme.green.neutral.background.separated.`1`

            return color
        }

    @Composable
    operator fun invoke(): Color = getNeutralSeparated1Color
}
