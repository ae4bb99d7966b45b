/*
 * Draws a filled rounded square over the whole shape bounds and, only while selected, an outline
 * inside it. Colors and the selected flag come from the base drawable; onDraw fills first, so the
 * stroke is painted on top.
 */
package com.nhn.android.calendar.legacy.ui.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape
import android.view.View
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils

class ColorRoundedSquareDrawable(view: View) : ColorShapeDrawable(RectShape()) {
    private val outerRadius = DisplayUtils.dpToPx(18f)
    /**
     * 15dp is the outer 18dp minus the 3dp inset, so the stroke's corners stay concentric with the
     * fill's corners.
     */
    private val innerRadius = DisplayUtils.dpToPx(15f)

    init {
        fillPaint.isAntiAlias = true

        strokePaint.run {
            isAntiAlias = true
            style = Paint.Style.STROKE
            // Inside run the bare name would mean the Paint's own strokeWidth, so the qualifier
            // reads the drawable's 2dp value.
            strokeWidth = this@ColorRoundedSquareDrawable.strokeWidth
            isAntiAlias = true
            color = ThemeResourceUtils.getColor(view, R.color.theme_color_checked)
        }
    }

    private fun drawStroke(shape: Shape, canvas: Canvas) {
        if (!selected) return

        val rect = insetRect(shape)
        canvas.drawRoundRect(rect, innerRadius, innerRadius, strokePaint)
    }

    private fun insetRect(shape: Shape): RectF {
        // With a 3dp inset, the 2dp stroke is centred on this rect's edge, so it covers 2dp to 4dp
        // inside the bounds.
        return RectF(inset, inset, shape.width - inset, shape.height - inset)
    }

    private fun fullRect(shape: Shape): RectF {
        return RectF(0f, 0f, shape.width, shape.height)
    }

    override fun onDraw(shape: Shape, canvas: Canvas, fillPaint: Paint) {
        val rect = fullRect(shape)
        canvas.drawRoundRect(rect, outerRadius, outerRadius, fillPaint)
        drawStroke(shape, canvas)
    }
}
