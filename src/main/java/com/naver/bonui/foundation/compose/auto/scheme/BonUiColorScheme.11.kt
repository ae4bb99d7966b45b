package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

/**
 * The private constructor means a scheme cannot be built directly from outside this class.
 * Equality is structural across the whole nested tree, so two schemes with the same colors compare
 * equal.
 */
public data class BonUiColorScheme private constructor(
    val green: Green
) {

    public data class Green(
        val mobility: Mobility
    ) {

        public data class Mobility(
            val foreground: Foreground,
            val background: Background
        ) {

            public data class Foreground(
                val red: Color,
                val static: Static,
                val alpha: Alpha,
                val cobaltBlue: Color,
                val blue: Color,
                val orangeRed: Color,
                val green: Color
            ) {

                public data class Static(
                    val green: Color,
                    val cobaltBlue: Color
                )

                public data class Alpha(
                    val `1`: Color,
                    val `2`: Color,
                    val red: Color,
                    val orangeRed: Color,
                    val green: Color,
                    val teal: Color,
                    val blue: Color,
                    val violet: Color,
                    val purple: Color
                )
            }

            public data class Background(
                val default: Color,
                val subtle: Color,
                val lightGray: Color,
                val briefing: Color,
                val dimmed: Dimmed,
                val button: Color,
                val toast: Color
            ) {

                public data class Dimmed(
                    val default: Color,
                    val clip: Color,
                    val briefing: Color,
                    val subtle: Color
                )
            }
        }
    }
}
