/*
 * onDraw compares each laid-out child's adapter position with the last position. It paints a
 * one-pixel band along the bottom edge of every other child, beneath the rows' own drawing.
 */
package com.nhn.android.calendar.feature.write.ui

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a hairline under every reminder row except the last one of the list.
 */
class ReminderItemDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = 0x1A000000 }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // This counts the whole adapter, so only the true last row skips its line.
        val lastPosition = state.itemCount - 1
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (parent.getChildAdapterPosition(child) == lastPosition) continue
            val bottom = child.bottom.toFloat()
            canvas.drawRect(child.left.toFloat(), bottom - 1f, child.right.toFloat(), bottom, paint)
        }
    }
}
