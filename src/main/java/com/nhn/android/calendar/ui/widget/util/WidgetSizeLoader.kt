/*
 * Works out a widget's size in pixels from its AppWidgetManager options. It falls back to the
 * WidgetType defaults when the options do not give a positive width and height.
 */
package com.nhn.android.calendar.ui.widget.util

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import com.nhn.android.calendar.ui.widget.WidgetType

object WidgetSizeLoader {

    @JvmStatic
    fun getWidgetSize(context: Context, appWidgetId: Int, widgetType: WidgetType): Point {
        // A missing option key reads as 0, which fails isValidSize, so a widget that reports no
        // size gets getDefaultSize(widgetType).
        val widgetSize = getWidgetSizeFromOptions(context, appWidgetId)

        return if (isValidSize(widgetSize)) {
            widgetSize
        } else {
            getDefaultSize(widgetType)
        }
    }

    @JvmStatic
    fun getWidgetSizeFromOptions(
        context: Context,
        appWidgetId: Int,
        widgetOptions: Bundle = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId),
    ): Point {
        val resource = context.resources
        val configuration = resource.configuration
        val metrics = resource.displayMetrics

        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val density = metrics.density

        // Landscape pairs max width with min height and portrait pairs min width with max height,
        // following the AppWidgetManager convention for which bound applies in each orientation.
        return if (isLandscape) {
            Point(
                getMaxWidth(widgetOptions, density),
                getMinHeight(widgetOptions, density),
            )
        } else {
            Point(
                getMinWidth(widgetOptions, density),
                getMaxHeight(widgetOptions, density),
            )
        }
    }

    private fun isInvalidSize(point: Point): Boolean {
        // A dimension of 0 or below in either direction makes the size invalid.
        return point.x <= 0 || point.y <= 0
    }

    private fun isValidSize(point: Point): Boolean {
        return !isInvalidSize(point)
    }

    /**
     * Option values are in dp. Multiplying by density and truncating gives pixels, e.g. 250 dp at
     * density 2.75 is 687.5, stored as 687.
     */
    private fun getMaxHeight(widgetOptions: Bundle, density: Float): Int {
        return (widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 0) * density).toInt()
    }

    private fun getMaxWidth(widgetOptions: Bundle, density: Float): Int {
        return (widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 0) * density).toInt()
    }

    private fun getMinHeight(widgetOptions: Bundle, density: Float): Int {
        return (widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0) * density).toInt()
    }

    private fun getMinWidth(widgetOptions: Bundle, density: Float): Int {
        return (widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0) * density).toInt()
    }

    fun getDefaultSize(widgetType: WidgetType): Point {
        val defaultWidth = widgetType.defaultWidth
        val defaultHeight = widgetType.defaultHeight
        return Point(defaultWidth, defaultHeight)
    }
}
