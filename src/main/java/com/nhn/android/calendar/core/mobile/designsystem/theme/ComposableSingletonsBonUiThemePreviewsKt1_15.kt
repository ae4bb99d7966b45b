package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt1_15 {
    val getNeutralInvertedAlpha0Color: Color
        @Composable
        get() {
            // This alpha group sits under inverted, unlike the background.alpha group read by the
            // _2 object.
            val color = BonUiTheme.colorScheme.green.neutral.background.inverted.alpha.`0`

            return color
        }

    @Composable
    operator fun invoke(): Color = getNeutralInvertedAlpha0Color
}
