/*
 * Lists the four green primary foreground tokens (default, decorative, subtle and inverted) by
 * calling showColorItem.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable

/**
 * Each color is passed as a lambda, not a resolved Color, so the theme value is read only when
 * that lambda is invoked.
 */
internal val GreenPrimaryColorPreviews: @Composable () -> Unit = {
    showColorItem(name = "default", desc = "기본 전경 색상", color = GreenPrimaryDefaultColor)
    showColorItem(
        name = "decorative",
        desc = "장식 전경 색상",
        color = GreenPrimaryDecorativeColor
    )
    showColorItem(name = "subtle", desc = "연한 전경 색상", color = GreenPrimarySubtleColor)
    showColorItem(
        name = "inverted",
        desc = "반전된 전경 색상",
        color = GreenPrimaryInvertedColor
    )
}
