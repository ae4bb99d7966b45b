/*
 * Converts colors: it sets an alpha from a 0..1 ratio, and it parses RRGGBB or RRGGBBAA hex text,
 * with an optional leading #, into an ARGB int, returning null for any other input.
 */
package com.nhn.android.calendar.core.common.support.util

import androidx.annotation.ColorInt
import kotlin.jvm.JvmStatic

object ColorUtils {

    @JvmStatic
    fun getColorWithAlpha(@ColorInt color: Int, ratio: Float): Int {
        // A ratio of 0.5 gives 127; ratios outside 0..1 are clamped to 0 or 255.
        val alpha = Math.min(255, Math.max(0, (ratio * 255).toInt()))
        return (color and 0xffffff) + (alpha shl 24)
    }

    @JvmStatic
    @ColorInt
    fun parseRgbaOrNull(value: String): Int? {
        val hex = value.trim().removePrefix("#")
        for (index in hex.indices) {
            val character = hex[index]
            val lowerCase = character in '0'..'9' || character in 'a'..'f' || character in 'A'..'F'
            if (!lowerCase) return null
        }

        val value = when (hex.length) {
            6 -> "FF$hex"
            // Alpha moves to the front, so "FF000080" becomes "80FF0000".
            8 -> hex.substring(6, 8) + hex.substring(0, 6)
            else -> return null
        }

        return value.toLong(16).toInt()
    }
}
