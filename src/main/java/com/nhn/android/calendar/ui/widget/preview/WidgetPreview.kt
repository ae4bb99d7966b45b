/*
 * Works out preview sizes and scale factors for each widget type from that type's preview
 * dimensions in resources.
 */
package com.nhn.android.calendar.ui.widget.preview

import android.content.Context
import android.graphics.Point
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.widget.core.getPreviewHeightPx
import com.nhn.android.calendar.core.mobile.widget.core.getPreviewWidthPx

@StabilityInferred(parameters = 1)
object WidgetPreview {
    const val NEGATIVE_OFFSET = -10

    private fun measureWidgetSize(context: Context, type: WidgetType): Point {
        val resources = context.resources
        val width = type.getPreviewWidthPx(resources)
        val height = type.getPreviewHeightPx(resources)
        return Point(width, height)
    }

    /**
     * Shrinks to the shorter side. For example, 300x200 becomes 200x200.
     */
    private fun Point.toSquare(): Point {
        val min = x.coerceAtMost(y)
        return Point(min, min)
    }

    /**
     * The listed types are drawn at 70% in the preview, and every other type uses full scale.
     */
    fun getScale(widgetType: WidgetType): Float = when (widgetType) {
        WidgetType.TODAY,
        WidgetType.MINI_MONTH,
        WidgetType.TIME_TABLE,
        WidgetType.MONTH,
        WidgetType.LIST,
        WidgetType.TODO,
        WidgetType.IMAGE_CALENDAR -> 0.7f

        else -> 1f
    }

    fun getPreviewSize(context: Context, widgetType: WidgetType): Point {
        var size = measureWidgetSize(context, widgetType)
        return when (widgetType) {
            // Today and mini-month previews are forced square, and other types keep their measured
            // width and height.
            WidgetType.TODAY,
            WidgetType.MINI_MONTH,
                -> size.toSquare()

            else -> {
                size
            }
        }
    }

    /**
     * The cast keeps only the low 32 bits of the millisecond clock, so the result can be negative
     * and wraps around periodically.
     */
    fun getNowMillisInt() = System.currentTimeMillis().toInt()
}
