package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_18 {
    val getNeutralDimmedGhostColor: Color
        @Composable
        get() {
            // Reads dimmed.ghost from the green palette; the getter adds no fallback, so it
            // returns exactly that member.
            val color = BonUiTheme.colorScheme.green.neutral.background.dimmed.ghost

            return color
        }

    @Composable
    operator fun invoke(): Color = getNeutralDimmedGhostColor
}
