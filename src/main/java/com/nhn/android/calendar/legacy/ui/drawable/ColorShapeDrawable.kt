/*
 * Base for color-filled shape drawables: fillPaint is the ShapeDrawable's own paint and
 * strokePaint a copy of it made at construction, while subclasses read selected, strokeWidth and
 * inset when drawing.
 */
package com.nhn.android.calendar.legacy.ui.drawable

import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils

abstract class ColorShapeDrawable(shape: Shape) : ShapeDrawable(shape) {
    val fillPaint: Paint = paint
    val strokePaint = Paint(paint)

    var selected: Boolean = false

    val strokeWidth = DisplayUtils.dpToPx(2f)
    val inset = DisplayUtils.dpToPx(3f)

    fun setFillColor(color: Int) {
        fillPaint.color = color
    }

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
    }
}
