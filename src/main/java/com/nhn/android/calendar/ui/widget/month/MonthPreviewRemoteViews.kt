/*
 * Preview variant of the month widget: every navigation, day, today, write and configure intent is
 * replaced by openAppIntent, so taps only open the app. The size comes from WidgetPreview's
 * preview size for the widget type rather than from the real widget.
 */
package com.nhn.android.calendar.ui.widget.month

import android.app.PendingIntent
import android.content.Context
import android.graphics.Point

import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.ui.widget.preview.WidgetPreview

class MonthPreviewRemoteViews(context: Context) : MonthRemoteViews(context) {

    /**
     * Overridden as empty, so no month rows are added to the preview layout.
     */
    override fun addMonthRows(count: Int) {
        // do nothing
    }

    override fun createNavigationIntent(
        requestCode: Int,
        startDatetime: Long,
        flags: Int,
    ): PendingIntent {
        return openAppIntent
    }

    override fun createDayIntent(
        row: Int,
        column: Int,
        startDatetime: Long,
    ): PendingIntent {
        return openAppIntent
    }

    override fun createTodayIntent(requestCode: Int, flags: Long): PendingIntent {
        return openAppIntent
    }

    override fun getWidgetSize(widget: Widget): Point {
        return WidgetPreview.getPreviewSize(
            context,
            widget.widgetType,
        )
    }

    override fun getConfigureIntent(appWidgetId: Int): PendingIntent {
        return openAppIntent
    }

    override fun createWriteIntent(requestCode: Int, flags: Long): PendingIntent {
        return openAppIntent
    }
}
