package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

/**
 * The outer classes hold no state; they only namespace the path
 * BonUiColorScheme.Green.Function.Effect.
 */
class BonUiColorScheme {

    class Green {

        class Function {

            /**
             * As a data class, copy() can replace stateLayer or gradation alone, and equality
             * compares both.
             */
            data class Effect(
                val stateLayer: StateLayer,
                val gradation: Gradation
            ) {

                // Gradient colour sets used by the Green theme's function effects.
                data class Gradation(
                    val placeholder: Placeholder,
                    val ai: Ai,
                    val greenDot: GreenDot,
                    val nLogo: NLogo,
                    val like: Like,
                    val imageShadow: ImageShadow
                ) {

                    /**
                     * Names made of digits need backticks here and at every use site, e.g. ai.`1`.
                     */
                    data class Ai(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color
                    )

                    data class GreenDot(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color
                    )

                    data class ImageShadow(
                        val `1`: Color,
                        val `2`: Color,
                        val base: Color
                    )

                    data class Like(
                        val `1`: Color,
                        val `2`: Color
                    )

                    data class NLogo(
                        val `1`: Color,
                        val `2`: Color
                    )

                    /**
                     * static holds its own pair, so placeholder.`1` and placeholder.static.`1` are
                     * separate fields.
                     */
                    data class Placeholder(
                        val `1`: Color,
                        val `2`: Color,
                        val static: Static
                    ) {

                        data class Static(
                            val `1`: Color,
                            val `2`: Color
                        )
                    }
                }
            }
        }
    }
}
