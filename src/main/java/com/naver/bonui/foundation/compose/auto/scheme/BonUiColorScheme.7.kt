package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color

/**
 * Equality and copy() cover only green, and Green has no equals of its own, so two schemes compare
 * equal only when they share one Green instance.
 */
@StabilityInferred(parameters = 1)
data class BonUiColorScheme(
    val green: Green,
) {
    @StabilityInferred(parameters = 1)
    class Green {
        /**
         * Function and Effect hold no state and only group the nested types; these are nested, not
         * inner, so StateLayer and General need no outer instance.
         */
        @StabilityInferred(parameters = 1)
        class Function {
            @StabilityInferred(parameters = 1)
            class Effect {
                @StabilityInferred(parameters = 1)
                data class StateLayer(
                    val soft: Soft,
                    val solid: Solid,
                ) {
                    @StabilityInferred(parameters = 1)
                    data class Soft(
                        val hover: Color,
                        val down: Color,
                    )

                    @StabilityInferred(parameters = 1)
                    data class Solid(
                        val hover: Color,
                        val down: Color,
                    )
                }
            }

            /**
             * Property order fixes constructor and componentN order, so reordering breaks
             * positional calls and destructuring.
             */
            @StabilityInferred(parameters = 1)
            data class General(
                val orange: Orange,
                val yellow: Yellow,
                val yellowGreen: YellowGreen,
                val green: GeneralGreen,
                val neonGreen: NeonGreen,
                val teal: Teal,
                val red: Red,
                val orangeRed: OrangeRed,
                val aquaBlue: AquaBlue,
                val blue: Blue,
                val cobaltBlue: CobaltBlue,
                val violet: Violet,
                val purple: Purple,
                val magenta: Magenta,
                val paleRed: PaleRed,
                val paleOrange: PaleOrange,
                val paleYellow: PaleYellow,
                val paleGreen: PaleGreen,
                val paleTeal: PaleTeal,
                val paleBlue: PaleBlue,
                val paleNavy: PaleNavy,
                val paleViolet: PaleViolet,
                val paleMagenta: PaleMagenta,
            )
        }
    }
}
