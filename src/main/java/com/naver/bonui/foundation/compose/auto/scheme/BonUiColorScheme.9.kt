package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.ui.graphics.Color

/**
 * With an internal constructor, only code in this module can create a scheme. Other modules can
 * use one but not build one.
 */
class BonUiColorScheme internal constructor(
    private val green: Green
) {

    class Green internal constructor(
    ) {
        class Function internal constructor(
        ) {
            class General internal constructor(
                private val orange: Orange,
                private val yellow: Yellow,
                private val green: GeneralGreen,
                private val teal: Teal,
                private val red: Red,
                private val blue: Blue,
                private val violet: Violet,
                private val magenta: Magenta,
            ) {
                /**
                 * Unlike the enclosing classes, these data classes have public constructors, and
                 * equals and copy cover every color field.
                 */
                data class OrangeRed(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                /**
                 * Field order here is default, decorative, subtle, unlike OrangeRed's default,
                 * subtle, decorative. All three are Color, so positional arguments copied between
                 * the two compile and silently swap shades. Name the arguments.
                 */
                data class PaleOrange(
                    val default: Color,
                    val decorative: Color,
                    val subtle: Color,
                )

                data class PaleYellow(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleGreen(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleTeal(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleRed(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleBlue(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleViolet(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleMagenta(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleNavy(
                    val default: Color,
                    val subtle: Color,
                )

            }
        }
    }
}
