/*
 * Renders a timetable widget for preview. It reuses the normal timetable remote views but sizes
 * them from the preview size for the widget type. Every tap target opens the app through the
 * shared openAppIntent instead of widget-specific intents.
 */
package com.nhn.android.calendar.ui.widget.timetable

import android.app.PendingIntent
import android.content.Context
import android.graphics.Point

import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.ui.widget.preview.WidgetPreview

class TimetablePreviewRemoteViews(context: Context) : TimetableRemoteViews(context) {
    /**
     * The size depends only on the widget type, not on the widget's actual placement.
     */
    override fun getWidgetSize(widget: Widget): Point {
        return WidgetPreview.getPreviewSize(context, widget.widgetType)
    }

    override fun getConfigureIntent(widgetId: Int): PendingIntent {
        return openAppIntent
    }

    override fun getTitleIntent(widgetId: Int): PendingIntent {
        return openAppIntent
    }

    /**
     * The calendar, widget id and completion state are ignored, and the same app-opening intent is
     * returned.
     */
    override fun timetableAppPendingIntent(calendarId: String, appWidgetId: Int, isComplete: Boolean): PendingIntent {
        return openAppIntent
    }

    override fun createTimetablePendingIntent(calendarId: String, hashCode: Int): PendingIntent {
        return openAppIntent
    }
}
