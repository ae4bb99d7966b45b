package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

/**
 * Nested classes here are not inner, so Green and Neutral hold no reference to an outer instance
 * and act only as namespaces.
 */
class BonUiColorScheme {
    class Green {
        class Neutral {
            /**
             * Background is a plain class, so two instances compare by reference, unlike the data
             * classes nested in it.
             */
            class Background(
                private val default: Color,
                private val alpha: Alpha,
                private val inverted: Inverted,
                private val raised: Raised,
                private val separated: Separated,
                private val dimmed: Dimmed,
            ) {
                data class Dimmed(
                    val subtle: Color,
                    val bold: Color,
                    val backdrop: Backdrop,
                    val default: Color,
                    val ghost: Color
                ) {
                    /**
                     * Backticks allow numeric property names, and callers must quote them too, as
                     * in backdrop.`1`.
                     */
                    data class Backdrop(
                        val `1`: Color,
                        val `2`: Color
                    )


                }

                data class Inverted(
                    val `1`: Color,
                    val `2`: Color,
                    val `3`: Color,
                    val alpha: Alpha
                ) {
                    data class Alpha(
                        val `0`: Color,
                        val `1`: Color,
                        val `2`: Color
                    )
                }

                data class Raised(
                    val `1`: Color,
                    val `2`: Color,
                    val `1a`: Color
                )

                data class Separated(
                    val `1`: Color,
                    val `2`: Color
                )
            }
        }
    }











}
