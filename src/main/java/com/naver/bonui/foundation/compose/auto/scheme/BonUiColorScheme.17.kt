package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

/**
 * Color scheme of the UI; the Green theme holds its primary color groups
 * (background, foreground and stroke) and their value holders.
 */
class BonUiColorScheme {

    /**
     * Unlike its nested types, Green is not a data class, so two instances holding equal colors
     * compare unequal and have no copy().
     */
    class Green(
        val primary: Green.Primary,
    ) {
        /**
         * Being a data class, a variant can be derived with copy(stroke = ...), keeping the other
         * groups.
         */
        data class Primary(
            val background: Background,
            val foreground: Foreground,
            val stroke: Stroke,
        ) {
            data class Background(
                val default: Color,
                val decorative: Color,
                val subtle: Subtle,
                val alpha: Alpha,
                val static: Color,
            ) {
                /**
                 * Digit names need backticks, since Kotlin identifiers cannot start with a digit;
                 * callers write subtle.`1`.
                 */
                data class Subtle(
                    val `1`: Color,
                    val `2`: Color,
                )

                data class Alpha(
                    val `0`: Color,
                    val `1`: Color,
                    val `2`: Color,
                )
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
                data class Decorative(
                    val `1`: Color,
                    val `2`: Color,
                )
            }
        }
    }
}
