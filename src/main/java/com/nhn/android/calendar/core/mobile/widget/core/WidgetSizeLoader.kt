/*
 * Works out a widget's size in pixels. getSize first reads the size options that AppWidgetManager
 * stores for the widget id, converting dp to px by screen density. It falls back to the widget
 * type's default dimension resources when either side is zero or negative.
 */
package com.nhn.android.calendar.core.mobile.widget.core

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType

object WidgetSizeLoader {

    private fun Point.isEmptySize(): Boolean {
        return x <= 0 || y <= 0
    }

    private fun Point.isNonEmptySize(): Boolean {
        return !isEmptySize()
    }

    /**
     * Options are in dp, and a missing key reads as 0, which the empty-size check then rejects.
     * E.g. 100 dp at density 2.625 gives 262.5, which toInt truncates to 262 px.
     */
    private fun Bundle.getMaxHeightPx(density: Float): Int {
        return (getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 0) * density).toInt()
    }

    private fun Bundle.getMaxWidthPx(density: Float): Int {
        return (getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 0) * density).toInt()
    }

    private fun Bundle.getMinHeightPx(density: Float): Int {
        return (getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0) * density).toInt()
    }

    private fun Bundle.getMinWidthPx(density: Float): Int {
        return (getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0) * density).toInt()
    }

    @JvmStatic
    fun getSize(context: Context, appWidgetId: Int, widgetType: WidgetType): Point {
        val size = getSizeFromAppWidgetOptions(context, appWidgetId)
        // One non-positive side is enough to count as empty, so a partly filled size never reaches
        // the caller.
        if (size.isNonEmptySize()) {
            return size
        }
        return getDefaultSize(context.resources, widgetType)
    }

    @JvmStatic
    fun getSizeFromAppWidgetOptions(
        context: Context,
        appWidgetId: Int,
        widgetOptions: Bundle = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId)
    ): Point {
        val orientation = context.resources.configuration.orientation
        val density = context.resources.displayMetrics.density

        // landscape: max width x min height, portrait: min width x max height
        return if (orientation == 2) {
            Point(
                widgetOptions.getMaxWidthPx(density),
                widgetOptions.getMinHeightPx(density)
            )
        } else {
            Point(
                widgetOptions.getMinWidthPx(density),
                widgetOptions.getMaxHeightPx(density)
            )
        }
    }

    fun getDefaultSize(resources: Resources, widgetType: WidgetType): Point = Point(
        widgetType.getDefaultWidthPx(resources),
        widgetType.getDefaultHeightPx(resources)
    )
}
