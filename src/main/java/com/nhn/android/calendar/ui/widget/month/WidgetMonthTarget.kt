/*
 * Glide target for a month widget's file. When logError is called, it may start one more request
 * and then logs the failure with the model's retry count. firstDayMillis is the key
 * MonthCalendarBitmapRequester uses to find this target's list when removing it.
 */
package com.nhn.android.calendar.ui.widget.month

import android.content.Context
import com.nhn.android.calendar.ui.widget.support.AppWidgetFileTarget
import com.nhn.android.calendar.ui.widget.util.WidgetLogger
import java.io.File

internal class WidgetMonthTarget(
        context: Context,
        private val bitmapModel: WidgetMonthBitmap,
        val firstDayMillis: Long
) : AppWidgetFileTarget(
        context = context,
        remoteView = bitmapModel.remoteView,
        appWidgetId = bitmapModel.widgetInfo.appWidgetId
) {

    override fun logError(error: Exception, resource: File) {
        // Retries once with a retry count of 2.
        if (bitmapModel.retryCount + 1 == 2) {
            // Only a model with retryCount 1 starts the new request. The new model carries 2, so
            // its own failure does not request again, and a model at 0 never retries.
            MonthCalendarBitmapRequester.requestBitmap(context, WidgetMonthBitmap.withRetryCount(bitmapModel, 2))
        }
        // Logs the failed model's retry count, not the count of the new request.
        WidgetLogger.logUpdateFailureForFile(
                context,
                "MonthWidget",
                error,
                resource,
                bitmapModel.retryCount
        )
    }
}
