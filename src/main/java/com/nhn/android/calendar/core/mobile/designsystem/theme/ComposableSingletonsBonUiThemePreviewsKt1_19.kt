package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_19 {
    val getNeutralDimmedSubtleColor: Color
        @Composable
        get() {
            // Composable getter: reading it from non-composable code is a compile error.
            val color = BonUiTheme.colorScheme.green.neutral.background.dimmed.subtle

            return color
        }

    @Composable
    operator fun invoke(): Color = getNeutralDimmedSubtleColor
}
