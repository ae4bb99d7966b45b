package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

class BonUiColorScheme {


    class Green(
        val mobility: Mobility
    ) {

        /**
         * A plain class compares by reference, so two instances with equal colors are unequal; the
         * nested data classes compare by value.
         */
        class Extended(
            /**
             * 상호작용 상태색(Interaction state).
             */
            val state: State,


            ) {
            /**
             * As a data class, copy(neutralDefaultDown = c) replaces one state color and keeps the
             * other three.
             */
            data class State(
                val primaryDefaultDown: Color,

                val primaryDecorativeDown: Color,

                val secondaryDefaultDown: Color,

                val neutralDefaultDown: Color,
            )


            class Effect(
                /**
                 * 그림자색(Shadow color)
                 */
                val shadow: Shadow,
            ) {

                data class Shadow(
                    val mobilityFocus: Color,
                    val mobility: Color,
                )
            }


            class Gradation(
                val profile: Profile,
                val thumbnail: Thumbnail,
            ) {

                /**
                 * Kotlin identifiers cannot start with a digit, so these names need backticks, and
                 * callers must write them too, as in profile.`1`.
                 */
                data class Profile constructor(
                    val `1`: Color,
                    val `2`: Color,
                )


                data class OnePlus constructor(
                    val `1`: Color,
                    val `2`: Color,
                )



                data class Thumbnail constructor(
                    val `1`: Color,
                    val `2`: Color,
                )
            }
        }

        data class Function(
            val common: Common,
            val specific: Specific,
            val effect: Effect,
            val general: General
        )
    }
}
