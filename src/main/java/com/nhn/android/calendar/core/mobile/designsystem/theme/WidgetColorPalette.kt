package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Every group is a data class, so groups holding the same colours compare equal and copy() can
 * change one slot.
 */
interface WidgetColorPalette {
    val foreground: Foreground
    val background: Background
    val specific: Specific
    val divider: Divider

    data class Background(val default: Color)

    data class Foreground(
        val default: Color,
        val subtle: Subtle,
        val inverted: Inverted,
    ) {

        /**
         * Backticks let bare digits serve as property names, so callers must write subtle.`1` with
         * the backticks.
         */
        data class Subtle(
            val `1`: Color,
            val `2`: Color,
            val `3`: Color,
            val `4`: Color,
        )

        data class Inverted(
            val `1`: Color,
            val `2`: Color,
            val `3`: Color,
        )
    }

    data class Specific(
        val classBackground: Color,
        val classForeground: Color,
        val fieldBackground: Color,
        val listLine: ListLine,
        val todayBackground: Color,
    ) {

        data class ListLine(
            val `1`: Color,
            val `2`: Color,
        )
    }

    data class Divider(val default: Color)
}
