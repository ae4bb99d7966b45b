package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_14 {
    val getNeutralInverted3Color: Color
        @Composable
        get() {
            // The path is fixed to green.neutral.background; only the final `3` sets this apart
            // from the other inverted objects.
            val color = BonUiTheme.colorScheme.green.neutral.background.inverted.`3`

            return color
        }

    @Composable
    operator fun invoke(): Color = getNeutralInverted3Color
}
