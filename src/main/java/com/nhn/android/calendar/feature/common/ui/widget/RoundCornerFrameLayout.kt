/*
 * Clips everything the children draw to a rectangle the size of the canvas whose top two corners
 * are rounded by a radius read from the corner_radius attribute, while the bottom two corners stay
 * square.
 */
package com.nhn.android.calendar.feature.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.nhn.android.calendar.R

class RoundCornerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var cornerRadius = 0f

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerFrameLayout, 0, 0)
        // The radius defaults to 0, which makes the clip a plain rectangle, so nothing is rounded
        // unless the layout sets the attribute.
        cornerRadius = typedArray.getDimension(R.styleable.RoundCornerFrameLayout_corner_radius, 0f)
        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Each corner takes an x and a y radius, eight values in all, in the order top left, top
        // right, bottom right, bottom left.
        val corners = floatArrayOf(
            cornerRadius, cornerRadius,  // Top left radius in px
            cornerRadius, cornerRadius,  // Top right radius in px
            0f, 0f,  // Bottom right radius in px
            0f, 0f // Bottom left radius in px
        )

        val path = Path()
        path.addRoundRect(
            RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
            corners,
            Path.Direction.CW
        )
        // The clip is set before super.dispatchDraw so that children are drawn inside the path,
        // and the path is rebuilt from the current canvas size on every draw.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
