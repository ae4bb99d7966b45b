/*
 * Converts Compose TextUnit line heights into TextView line spacing, so view-based text matches a
 * target line height. The target height is converted to pixels, and the paint's current line
 * height (bottom minus top) is subtracted from it. That difference becomes extra line spacing, and
 * half of it goes into the top and bottom padding. Font padding is switched off first, so the
 * paint's metrics describe the line as it is rendered.
 */
package com.nhn.android.calendar.core.mobile.ui.extension

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isUnspecified
import kotlin.math.roundToInt

/**
 * Applies Figma-aligned line height to TextView by using Compose TextUnit values
 * to calculate line spacing extra and applying it via XML-compatible APIs.
 */
fun TextView.applyFigmaLineHeightFromTextUnit(lineHeight: TextUnit, fontSize: TextUnit) {
    // This is set even when the method returns early below.
    includeFontPadding = false

    val extra = getLineSpacingExtraForFigmaLineHeight(lineHeight, fontSize)
    // A result of zero or less covers unspecified units, unsupported units and targets no taller
    // than the current line; none of these change the spacing or padding.
    if (extra <= 0f) return

    // Split the extra spacing evenly between top and bottom padding.
    val topPadding = (extra / 2).roundToInt()

    // With a multiplier of 1, the extra value adds the pixel difference to the line height.
    setLineSpacing(extra, 1f)

    // This replaces any existing top and bottom padding. A 24 px target over a 19 px line gives an
    // extra of 5, and top and bottom padding of roundToInt(2.5), which is 3.
    setPadding(
        paddingLeft,
        topPadding,
        paddingRight,
        topPadding,
    )
}

fun TextView.getLineSpacingExtraForFigmaLineHeight(
    lineHeight: TextUnit,
    fontSize: TextUnit,
): Float {
    if (lineHeight.isUnspecified || fontSize.isUnspecified) return 0f

    val targetPx = convertTextUnitToPx(lineHeight, context, fontSize, this@getLineSpacingExtraForFigmaLineHeight)
    if (targetPx <= 0f) return 0f

    val fontMetrics = paint.fontMetrics
    // bottom minus top spans the font's full extent, which is taller than ascent to descent.
    val currentLineHeight = fontMetrics.bottom - fontMetrics.top

    return targetPx - currentLineHeight
}


private fun convertTextUnitToPx(
    value: TextUnit,
    context: Context,
    fontSize: TextUnit,
    view: TextView,
): Float {
    val metrics = context.resources.displayMetrics
    return when {
        // sp values are scaled by the display metrics. em values are multiplied by a base size in
        // pixels.
        value.isSp -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.value, metrics)
        value.isEm -> {
            // The base is the view's current text size in pixels when fontSize is unspecified, the
            // converted value when fontSize is in sp, and 0 otherwise, which makes the result 0.
            // For example, 1.5em over 16sp at a scaled density of 2 gives 48 px.
            val emBasePx = when {
                fontSize.isUnspecified || fontSize.type == TextUnitType.Unspecified -> view.textSize
                fontSize.isSp -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize.value, metrics)
                else -> 0f
            }
            value.value * emBasePx
        }

        else -> 0f
    }
}
