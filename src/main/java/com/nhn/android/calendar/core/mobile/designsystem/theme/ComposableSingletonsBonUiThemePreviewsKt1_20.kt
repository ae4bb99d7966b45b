package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_20 {
    val getNeutralDimmedDefaultColor: Color
        @Composable
        get() {
            // default is not a Kotlin keyword, so unlike the numbered members it needs no
            // backticks.
            val color = BonUiTheme.colorScheme.green.neutral.background.dimmed.default

            return color
        }

    @Composable
    operator fun invoke(): Color = getNeutralDimmedDefaultColor
}
