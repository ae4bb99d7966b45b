package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_13 {
    val getNeutralInverted2Color: Color
        @Composable
        get() {
            val color = BonUiTheme.colorScheme.green.neutral.background.inverted.`2`

            return color
        }

    /**
     * invoke only forwards to the getter, so calling the object and reading the property give one
     * color.
     */
    @Composable
    operator fun invoke(): Color = getNeutralInverted2Color
}
