/*
 * Describes the colors a widget is drawn with, split into foreground, background, specific and
 * divider groups that an implementer of the interface supplies. Each group is an immutable data
 * class with a static of factory that builds it from Long values, so Java code can create
 * palettes. Nested groups such as Subtle, Inverted or ListLine are built first and then passed
 * into the outer factory.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.ui.graphics.Color

interface WidgetColorPalette {
    val foreground: Foreground
    val background: Background
    val specific: Specific
    val divider: Divider

    data class Background(val default: Color) {
        companion object {
            /** For Java callers, which cannot call a constructor taking Color: default is Color's packed value. */
            @JvmStatic fun of(default: Long) = Background(Color(default.toULong()))
        }
    }

    data class Foreground(
        val default: Color,
        val subtle: Subtle,
        val inverted: Inverted,
    ) {
        companion object {
            /**
             * Each Long is reinterpreted bit for bit by toULong, so a negative value, such as one
             * with the top alpha bit set, keeps its bits and does not fail.
             */
            @JvmStatic fun of(default: Long, subtle: Subtle, inverted: Inverted) = Foreground(Color(default.toULong()), subtle, inverted)
        }

        data class Subtle(
            val `1`: Color,
            val `2`: Color,
            val `3`: Color,
            val `4`: Color,
        ) {
            companion object {
                /**
                 * Each Long must use Compose's packed layout, not plain ARGB: opaque black
                 * 0xFF000000 must become 0xFF00000000000000, the shift left by 32 that Color(Int)
                 * applies.
                 */
                @JvmStatic fun of(c1: Long, c2: Long, c3: Long, c4: Long) = Subtle(Color(c1.toULong()), Color(c2.toULong()), Color(c3.toULong()), Color(c4.toULong()))
            }
        }

        data class Inverted(
            val `1`: Color,
            val `2`: Color,
            val `3`: Color,
        ) {
            companion object {
                @JvmStatic fun of(c1: Long, c2: Long, c3: Long) = Inverted(Color(c1.toULong()), Color(c2.toULong()), Color(c3.toULong()))
            }
        }
    }

    data class Specific(
        val classBackground: Color,
        val classForeground: Color,
        val fieldBackground: Color,
        val listLine: ListLine,
        val todayBackground: Color,
    ) {
        companion object {
            /**
             * Arguments follow the constructor's order, and the already built listLine is passed
             * through unchanged between the two colors.
             */
            @JvmStatic fun of(classBackground: Long, classForeground: Long, fieldBackground: Long, listLine: ListLine, todayBackground: Long) =
                Specific(Color(classBackground.toULong()), Color(classForeground.toULong()), Color(fieldBackground.toULong()), listLine, Color(todayBackground.toULong()))
        }

        data class ListLine(
            val `1`: Color,
            val `2`: Color,
        ) {
            companion object {
                @JvmStatic fun of(c1: Long, c2: Long) = ListLine(Color(c1.toULong()), Color(c2.toULong()))
            }
        }
    }

    data class Divider(val default: Color) {
        companion object {
            @JvmStatic fun of(default: Long) = Divider(Color(default.toULong()))
        }
    }
}
