package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_1 {
    val getNeutralBackgroundDefaultColor: Color
        @Composable
        get() {
            // Nothing is stored; each access re-reads BonUiTheme.colorScheme, so the color matches
            // the theme at that call.
            val color = BonUiTheme.colorScheme.green.neutral.background.default

            return color
        }

    @Composable
    operator fun invoke(): Color = getNeutralBackgroundDefaultColor
}
