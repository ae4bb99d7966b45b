/*
 * Draws a color swatch as a rounded square filled with the base paint's color and, only while
 * checked, a rounded outline inset from the edge. ColorShapeDrawable owns the paints, the checked
 * flag, the stroke width and the inset. This subclass sets up the stroke paint once at
 * construction. onDraw fills the full bounds first and then draws the outline on top, so the fill
 * never covers it.
 */
package com.nhn.android.calendar.ui.setting

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape
import android.view.View
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.DisplayUtils
import com.nhn.android.calendar.support.util.ThemeResourceUtils

internal class ColorRoundedSquareDrawable(view: View) : ColorShapeDrawable(RectShape()) {
    private val fillCornerRadius = DisplayUtils.dpToPx(18.0f)
    /**
     * The outline's radius is 3dp smaller than the fill's 18dp, matching the 3dp inset, so the
     * inset outline curves in step with the fill's corners.
     */
    private val strokeCornerRadius = DisplayUtils.dpToPx(15.0f)

    init {
        basePaint.apply {
            isAntiAlias = true
        }

        strokePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@ColorRoundedSquareDrawable.strokeWidth
            isAntiAlias = true
            // The outline color is read from the theme once here; setStrokePaintColor can replace
            // it later.
            color = ThemeResourceUtils.getColor(view.context, R.color.theme_color_checked)
        }
    }

    private fun drawStroke(shape: Shape, canvas: Canvas) {
        // An unchecked swatch shows only its fill; flipping checked takes effect on the next draw.
        if (!checked) {
            return
        }
        val rect = createInsetRect(shape)

        canvas.drawRoundRect(rect, strokeCornerRadius, strokeCornerRadius, strokePaint)
    }

    private fun createInsetRect(shape: Shape): RectF {
        return RectF(inset, inset, shape.width - inset, shape.height - inset)
    }

    private fun createFullRect(shape: Shape): RectF {
        return RectF(0.0f, 0.0f, shape.width, shape.height)
    }

    override fun onDraw(shape: Shape, canvas: Canvas, fillPaint: Paint) {
        val rect = createFullRect(shape)
        canvas.drawRoundRect(rect, fillCornerRadius, fillCornerRadius, fillPaint)

        drawStroke(shape, canvas)
    }
}
