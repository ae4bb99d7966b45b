package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

/**
 * Bon-UI 색상 스키마
 */
/**
 * Color scheme for Bon-UI components
 *
 * @property green Nested class providing the green color roles
 */
data class BonUiColorScheme(
    val green: Green
) {

    /**
     * Green is a plain class with no properties, so equals falls back to identity.
     * BonUiColorScheme is a data class, so two schemes compare equal only when they hold the same
     * Green instance. The actual color roles are not reached through this instance but through the
     * nested type path, as in BonUiColorScheme.Green.Function.General. Inside General, the simple
     * name Green resolves to this class, so the green color set there needs a different type name.
     */
    class Green {
        /**
         * Function has no members and only scopes General. Both classes are nested rather than
         * inner, so General can be built directly without any Green or Function instance.
         */
        class Function {
            /**
             * Function colors for general purposes
             *
             * @property yellow Nested class providing yellow color variations
             * @property green Nested class providing green color variations
             * @property teal Nested class providing teal color variations
             * @property red Nested class providing red color variations
             * @property violet Nested class providing violet color variations
             * @property purple Nested class providing purple color variations
             */
            data class General(
                val yellow: Yellow,
                val green: Green_2,
                val teal: Teal,
                val red: Red,
                val violet: Violet,
                val purple: Purple
            ) {
                /**
                 * Color sets for Violet
                 *
                 * @property default Default variation of the color
                 * @property subtle Subtle variation of the color
                 * @property decorative Decorative variation of the color
                 */
                data class Violet(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color
                )

                /**
                 * Color sets for Red
                 *
                 * @property default Default variation of the color
                 * @property subtle Subtle variation of the color
                 * @property decorative Decorative variation of the color
                 */
                data class Red(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color
                )

                /**
                 * Color sets for Purple
                 *
                 * @property default Default variation of the color
                 * @property subtle Subtle variation of the color
                 * @property decorative Decorative variation of the color
                 */
                data class Purple(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color
                )

                /**
                 * Color sets for Yellow
                 *
                 * @property decorative Decorative variation of the color
                 * @property default Default variation of the color
                 * @property subtle Subtle variation of the color
                 */
                data class Yellow(
                    val decorative: Color,
                    val default: Color,
                    val subtle: Color
                )

                /**
                 * Color sets for Yellow-Green
                 *
                 * @property decorative Decorative variation of the color
                 * @property default Default variation of the color
                 * @property subtle Subtle variation of the color
                 */
                data class YellowGreen(
                    val decorative: Color,
                    val default: Color,
                    val subtle: Color
                )

                /**
                 * Color sets for Teal
                 *
                 * @property decorative Decorative variation of the color
                 * @property default Default variation of the color
                 * @property subtle Subtle variation of the color
                 */
                data class Teal(
                    val decorative: Color,
                    val default: Color,
                    val subtle: Color
                )
            }
        }
    }
}
