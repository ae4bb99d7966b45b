/*
 * Draws one line of text centred inside a filled rounded rectangle, sized from the text's measured
 * width and the font's height plus padding on each side. The two paints are built once from the
 * constructor values and reused. draw measures the text on every call, and the intrinsic size
 * methods repeat the same measurements so a layout reserves the same box that draw paints. The
 * shape is painted from the canvas origin, not from the drawable's bounds. The alpha and colour
 * filter calls have no effect.
 */
package com.nhn.android.calendar.core.mobile.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.annotation.ColorInt
import androidx.annotation.Px

@Suppress("MemberVisibilityCanBePrivate")
class RoundedCornerTextDrawable(
    private val text: String,
    @Px private val textSize: Float,
    private val typeface: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
    @Px private val horizontalPadding: Float,
    @Px private val verticalPadding: Float,
    @Px private val cornerRadius: Float,
    @ColorInt private val textColor: Int,
    @ColorInt private val backgroundColor: Int,
) : Drawable() {

    private val backgroundPaint = Paint().apply {
        color = backgroundColor
        isAntiAlias = true
    }

    private val textPaint = TextPaint().apply {
        color = textColor
        isAntiAlias = true
        textSize = this@RoundedCornerTextDrawable.textSize
        typeface = this@RoundedCornerTextDrawable.typeface
    }

    override fun draw(canvas: Canvas) {
        val fontMetrics = textPaint.fontMetrics
        val textBounds = Rect()
        textPaint.getTextBounds(
            text,
            0,
            text.length,
            textBounds,
        )

        val textContentWidth = textBounds.width().toFloat()
        // Height comes from the font's ascent and descent rather than from the glyph bounds, so
        // every string in this paint gets the same height whatever letters it holds.
        val textContentHeight = fontMetrics.descent - fontMetrics.ascent

        val outerWidth = 2 * horizontalPadding + textContentWidth
        val outerHeight = 2 * verticalPadding + textContentHeight

        val outerRect = RectF(
            0f,
            0f,
            outerWidth,
            outerHeight,
        )

        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, backgroundPaint)

        // Ascent is negative, so this equals verticalPadding minus ascent, which puts the top of
        // the ascent at verticalPadding; with ascent -30, descent 8 and padding 4, content height
        // is 38 and the baseline is 34.
        val baselineY = -fontMetrics.descent + textContentHeight + verticalPadding

        // The x offset works out to exactly horizontalPadding, because outerWidth is the text
        // width plus twice that padding.
        canvas.drawText(
            text,
            (outerWidth - textContentWidth) / 2,
            baselineY,
            textPaint,
        )
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        // Reported as translucent because the pixels outside the rounded corners stay transparent.
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        val fontMetrics = textPaint.fontMetrics
        val textContentHeight = fontMetrics.descent - fontMetrics.ascent

        // toInt truncates, so a computed height of 45.6 is reported as 45.
        return (2 * verticalPadding + textContentHeight).toInt()
    }

    override fun getIntrinsicWidth(): Int {
        val textBounds = Rect()
        textPaint.getTextBounds(
            text,
            0,
            text.length,
            textBounds,
        )

        val textContentWidth = textBounds.width().toFloat()

        return (2 * horizontalPadding + textContentWidth).toInt()
    }
}
