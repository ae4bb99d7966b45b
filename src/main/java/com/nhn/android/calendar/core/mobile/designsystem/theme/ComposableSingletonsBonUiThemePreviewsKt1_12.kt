package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_12 {
    val getNeutralInverted1Color: Color
        @Composable
        get() {
            // Always the green palette's neutral background, inverted step `1`; other palettes in
            // colorScheme are never consulted.
            val color = BonUiTheme.colorScheme.green.neutral.background.inverted.`1`

            return color
        }

    @Composable
    operator fun invoke(): Color = getNeutralInverted1Color
}
