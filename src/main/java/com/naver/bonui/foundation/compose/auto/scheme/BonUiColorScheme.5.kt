package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

class BonUiColorScheme {
    class Green {
        data class Function(
            val common: Common,
        ) {
            data class Common(
                val informative: Informative,
                val negative: Negative,
                val attention: Attention,
                val positive: Positive,
            ) {
                data class Informative(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                data class Negative(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                /**
                 * decorative comes before subtle here, unlike Informative and Negative, so
                 * positional arguments would swap the two colors. Pass them by name.
                 */
                data class Attention(
                    val default: Color,
                    val decorative: Color,
                    val subtle: Color,
                )

                /**
                 * Same order as Attention: decorative before subtle.
                 */
                data class Positive(
                    val default: Color,
                    val decorative: Color,
                    val subtle: Color,
                )
            }

            /**
             * Function's constructor takes only common, so a Function never carries an Effect.
             */
            data class Effect(
                val stateLayer: StateLayer,
                val gradation: Gradation,
            )
        }
    }
}
