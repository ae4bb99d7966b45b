/*
 * Works out a widget's size in pixels. It takes the current options from AppWidgetManager first
 * and falls back to a per-type default when either side is not positive. Option values are in dp
 * and are multiplied by the display density, and the orientation chooses which min and max bounds
 * apply.
 */
package com.nhn.android.calendar.feature.widget.logic.util

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.ui.widget.ext.getDefaultHeight
import com.nhn.android.calendar.ui.widget.ext.getDefaultWidth

object WidgetSizeLoader {
    @JvmStatic
    fun getSize(
        context: Context,
        appWidgetId: Int,
        widgetType: WidgetType,
    ): Point {
        val appWidgetSize = getSizeFromAppWidgetOptions(context, appWidgetId)
        if (appWidgetSize.isValidSize()) {
            return appWidgetSize
        }

        return getDefaultSize(widgetType)
    }

    @JvmStatic
    fun getSizeFromAppWidgetOptions(
        context: Context,
        appWidgetId: Int,
        widgetOptions: Bundle = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId),
    ): Point {
        val resources = context.resources

        val orientation = resources.configuration.orientation
        val density = resources.displayMetrics.density

        // Landscape pairs max width with min height; portrait pairs min width with max height. In
        // portrait, a min width of 250 and max height of 180 at density 2.75 give (687, 495),
        // since 687.5 is truncated to 687.
        return if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Point(widgetOptions.getMaxWidth(density), widgetOptions.getMinHeight(density))
        } else {
            Point(widgetOptions.getMinWidth(density), widgetOptions.getMaxHeight(density))
        }
    }

    /**
     * A missing option reads as 0, so any absent dimension makes the size invalid and sends
     * getSize to the default.
     */
    private fun Point.isInvalidSize() = x <= 0 || y <= 0

    private fun Point.isValidSize() = isInvalidSize().not()

    private fun Bundle.getMaxHeight(density: Float): Int {
        return (getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 0) * density).toInt()
    }

    private fun Bundle.getMaxWidth(density: Float): Int {
        return (getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 0) * density).toInt()
    }

    private fun Bundle.getMinHeight(density: Float): Int {
        return (getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0) * density).toInt()
    }

    private fun Bundle.getMinWidth(density: Float): Int {
        return (getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0) * density).toInt()
    }

    /**
     * Width and height come straight from the WidgetType extensions, with no density or
     * orientation applied.
     */
    fun getDefaultSize(widgetType: WidgetType): Point {
        return Point(
            widgetType.getDefaultWidth(),
            widgetType.getDefaultHeight(),
        )
    }
}
