package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

data class BonUiColorScheme(
    val green: Green,
) {
    data class Green(
        val function: Function,
    ) {

        data class Function(
            val general: General,
        ) {

            data class General(
                val orange: Orange,
                val yellow: Yellow,
                val yellowGreen: YellowGreen,
                val green: Green,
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
            ) {
                data class Orange(
                    val decorative: Color,
                    val default: Color,
                    val subtle: Color,
                )

                /**
                 * Inside General this nested Green shadows BonUiColorScheme.Green, so the
                 * general.green property resolves to this three-tone class. Reaching the outer
                 * class from here needs its qualified name.
                 */
                data class Green(
                    val decorative: Color,
                    val default: Color,
                    val subtle: Color,
                )

                data class NeonGreen(
                    val decorative: Color,
                    val default: Color,
                    val subtle: Color,
                )

                /**
                 * Parameter order here is default, subtle, decorative, unlike Orange, Green and
                 * NeonGreen, which start with decorative. Every field is a Color, so positional
                 * arguments compile either way and swap tones silently. Use named arguments.
                 */
                data class AquaBlue(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                data class Blue(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                data class CobaltBlue(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                /**
                 * Magenta has only default and subtle, with no decorative tone.
                 */
                data class Magenta(
                    val default: Color,
                    val subtle: Color,
                )
            }
        }
    }
}
