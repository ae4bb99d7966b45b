/*
 * Timetable variant of AppWidgetFileTarget: the remote view and widget id come from the
 * TimetableBitmap, and failure handling can trigger a fallback view.
 */
package com.nhn.android.calendar.ui.widget.timetable

import android.content.Context

import com.nhn.android.calendar.ui.widget.support.AppWidgetFileTarget
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewItemBinder
import com.nhn.android.calendar.ui.widget.util.WidgetLogger

import java.io.File

class WidgetTimetableFileTarget(
    context: Context,
    private val timetableBitmap: TimetableBitmap,
) : AppWidgetFileTarget(
    context = context,
    targetRemoteView = timetableBitmap.remoteView,
    appWidgetId = timetableBitmap.widget.appWidgetId,
) {

    override fun logError(e: Exception, resource: File) {
        // Only when retryCount is 1 (1 + 1 == 2) is a copy with retryCount 2 passed to
        // showFallback; for 0 or 2 only the log runs.
        if (timetableBitmap.retryCount + 1 == 2) {
            val copy = TimetableBitmap.copyWithRetryCount(timetableBitmap, 2)
            SupportRemoteViewItemBinder.showFallback(copy)
        }
        // The log records the original retryCount, not the copy's.
        WidgetLogger.instance.logUpdateFailureForFile(
            context, "TimetableWidget", e, resource, timetableBitmap.retryCount
        )
    }
}
