package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

/**
 * Every level is an immutable data class, so two schemes with the same colors compare equal, and a
 * variant is made with copy() on the nested path.
 */
data class BonUiColorScheme(
    val green: Green,
) {

    data class Green(
        val neutral: Neutral,
    ) {

        data class Neutral(
            val foreground: Foreground,
        ) {

            data class Foreground(
                val `default`: Color,
                val alpha: Color,
                val subtle: Subtle,
                val inverted: Inverted,
                val static: Static,
            ) {

                /**
                 * Kotlin names cannot start with a digit, so the numbered members need backticks
                 * at every call site, as in subtle.`1`.
                 */
                data class Subtle(
                    val `1`: Color,
                    val `2`: Color,
                    val `3`: Color,
                )

                data class Inverted(
                    val `default`: Color,
                    val alpha: Color,
                )

                data class Static(
                    val white: Color,
                    val alphaWhite: AlphaWhite,
                    val black: Color,
                    val alphaBlack: AlphaBlack,
                    val gray: Gray,
                ) {

                    data class AlphaWhite(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                    )

                    data class AlphaBlack(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                    )

                    data class Gray(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                        val `4`: Color,
                        val `5`: Color,
                    )
                }
            }
        }
    }
}
