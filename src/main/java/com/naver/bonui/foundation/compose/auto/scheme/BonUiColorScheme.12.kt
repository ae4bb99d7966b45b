package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

class BonUiColorScheme {
    class Green {
        data class Neutral(
            val background: Background,
            val foreground: Foreground,
            val stroke: Stroke
        ) {
            data class Background(
                val default: Color,
                val alpha: Alpha,
                val disabled: Color,
                val inverted: Inverted,
                val base: Base,
                val raised: Raised,
                val separated: Separated,
                val dimmed: Dimmed,
                val static: Static
            ) {

                /**
                 * Property names made only of digits need backticks in Kotlin, so callers must
                 * write them the same way, as in alpha.`2`.
                 */
                data class Alpha(
                    val `1`: Color,
                    val `2`: Color,
                    val `3`: Color
                )

                data class Base(
                    val basic: Color,
                    val legacy: Color,
                    val mainHome: Color
                )
            }
        }

        /**
         * stroke is private with no getter, so these colors can't be read outside Mobility. The
         * nested type is named Mobility.Stroke.
         */
        class Mobility(
            private val stroke: Stroke
        ) {
            data class Stroke(
                val default: Color,
                val widget: Color,
                val focus: Color
            )
        }
    }
}
