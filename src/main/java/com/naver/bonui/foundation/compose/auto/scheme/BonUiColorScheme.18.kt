package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

// Secondary colour groups of the Green scheme: background, foreground and stroke,
// with their nested colour holders.
class BonUiColorScheme {
    /**
     * Every level is a data class, so schemes with equal colours compare equal, and copy() can
     * replace one nested group without rebuilding the rest.
     */
    data class Green(
        val secondary: Secondary,
    ) {
        data class Secondary(
            val background: Background,
            val foreground: Foreground,
            val stroke: Stroke,
        ) {
            data class Background(
                val default: Color,
                val decorative: Color,
                val subtle: Subtle,
                val alpha: Alpha,
            ) {
                /**
                 * Kotlin names cannot start with a digit, so these numbered slots need backticks
                 * where declared and wherever used.
                 */
                data class Subtle(val `1`: Color, val `2`: Color)

                data class Alpha(val `0`: Color, val `1`: Color, val `2`: Color)
            }

            data class Foreground(
                val default: Color,
                val decorative: Color,
                val subtle: Color,
                val inverted: Color,
            )

            data class Stroke(
                val default: Color,
                val decorative: Decorative,
                val subtle: Color,
            ) {
                data class Decorative(val `1`: Color, val `2`: Color)
            }
        }
    }
}
