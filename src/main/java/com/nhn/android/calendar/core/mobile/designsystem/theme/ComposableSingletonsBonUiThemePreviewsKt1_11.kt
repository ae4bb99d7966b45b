package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_11 {
    /**
     * Composable getter, so it can be read only from composable code, such as this object's
     * invoke.
     */
    val getNeutralSeparated2Color: Color
        @Composable
        get() {
            val color = BonUiTheme.colorScheme.green.neutral.background.separated.`2`

            return color
        }

    @Composable
    operator fun invoke(): Color = getNeutralSeparated2Color
}
