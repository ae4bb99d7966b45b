/*
 * Base for swatch drawables that holds the checked flag, a fill paint and a stroke paint, plus a
 * dp-converted stroke width and inset for subclasses to draw with.
 */
package com.nhn.android.calendar.ui.setting

import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape
import com.nhn.android.calendar.support.util.DisplayUtils

internal abstract class ColorShapeDrawable(shape: Shape) : ShapeDrawable(shape) {
    var checked = false

    val strokeWidth = DisplayUtils.dpToPx(2.0f)
    val inset = DisplayUtils.dpToPx(3.0f)

    /**
     * This is ShapeDrawable's own paint, so setBasePaintColor changes the fill color.
     */
    val basePaint = paint
    /**
     * Built as a copy of basePaint, so later changes to either paint leave the other as it is.
     */
    val strokePaint = Paint(basePaint)

    fun setBasePaintColor(color: Int) {
        basePaint.color = color
    }

    fun setStrokePaintColor(color: Int) {
        strokePaint.color = color
    }
}
