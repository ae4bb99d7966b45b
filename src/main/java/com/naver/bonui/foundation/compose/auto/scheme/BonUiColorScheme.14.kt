package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

/**
 * These objects hold no state and only group the types, so a type is named by its full path, such
 * as BonUiColorScheme.Green.Neutral.Background.Static.
 */
object BonUiColorScheme {

    object Green {

        object Neutral {

            object Background {

                data class Static(
                    val alphaBlack: AlphaBlack,
                    val alphaWhite: AlphaWhite,
                    val white: Color,
                    val black: Color,
                    val gray: Gray,
                ) {

                    // Shades are named by their step number.
                    data class Gray(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                        val `4`: Color,
                    )

                    /**
                     * Numeric names need backticks at every use, as in alphaWhite.`3`. Each step
                     * is a constructor parameter, so adding one breaks every call site.
                     */
                    data class AlphaWhite(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                        val `4`: Color,
                        val `5`: Color,
                    )

                    data class AlphaBlack(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                        val `4`: Color,
                        val `5`: Color,
                    )
                }
            }

            /**
             * As a data class, Foreground values with equal colors compare equal, and copy()
             * replaces single roles.
             */
            data class Foreground(
                val default: Color,
                val alpha: Color,
                val disabled: Color,
                val subtle: Subtle,
                val decorative: Decorative,
                val inverted: Inverted,
                val static: Static,
                val dot: Color,
            ) {

                data class Decorative(
                    val `1`: Color,
                    val `2`: Color,
                    val `3`: Color,
                )
            }
        }
    }
}
