/*
 * Draws a TextView's text centered vertically, even when the view is shorter than the text.
 * onMeasure asks for the text's full height, and onDraw shifts the canvas when the laid-out height
 * is smaller.
 */
package com.nhn.android.calendar.feature.main.day.ui.time

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class CenterClipTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr){
    override fun onDraw(canvas: Canvas) {
        val fm = paint
        val textHeight = fm.descent() - fm.ascent()
        if (textHeight > height) {
            // center text vertically
            val yOffset = height / 2f - (fm.ascent() + fm.descent()) / 2f - baseline

            val n = canvas.save()
            canvas.translate(0f, yOffset)
            try {
                super.onDraw(canvas)
            } finally {
                // Restoring in finally keeps the translation from leaking into later drawing, even
                // if super.onDraw throws.
                canvas.restoreToCount(n)
            }
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height limit is replaced with UNSPECIFIED, so the measured height is the
        // text's own height.
        val unspecifiedHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        super.onMeasure(widthMeasureSpec, unspecifiedHeight)
    }
}
