/*
 * A FrameLayout clips its children to a rectangle whose top corners are rounded and whose bottom
 * corners are square. The radius is read once at construction from the corner_radius attribute and
 * defaults to 0, which gives a plain rectangular clip.
 */
package com.nhn.android.calendar.core.mobile.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.nhn.android.calendar.core.mobile.ui.R

class RoundCornerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var cornerRadius: Float = 0f

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // The TypedArray has to be recycled after the value is read, which is why recycle follows
        // directly.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerFrameLayout, 0, 0)
        cornerRadius = a.getDimension(R.styleable.RoundCornerFrameLayout_corner_radius, 0f)
        a.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Each corner takes an x and y radius, in the order top-left, top-right, bottom-right,
        // bottom-left.
        val radii = floatArrayOf(
            cornerRadius, // top left
            cornerRadius, // top left
            cornerRadius, // top right
            cornerRadius, // top right
            0f, // bottom right
            0f, // bottom right
            0f, // bottom left
            0f, // bottom left
        )

        // The path is rebuilt on every draw from the canvas size, so it follows size changes.
        val path = Path()
        path.addRoundRect(
            RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
            radii,
            Path.Direction.CW,
        )
        // Clipping before super makes every child draw inside the rounded shape.
        canvas.clipPath(path)

        super.dispatchDraw(canvas)
    }
}
