/*
 * Holds everything needed to render one month-widget image: the widget, its remote view, the month
 * to show, the week start day and orientation, plus whether schedules are loaded, a downsampling
 * factor and an optional target area. The companion functions each return a new instance that
 * differs from the given one in a single field.
 */
package com.nhn.android.calendar.ui.widget.month

import android.graphics.Point
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.ui.widget.support.SupportRemoteView

/**
 * By default schedules are included, inSampleSize is 1 and targetArea is null;
 * WidgetMonthBitmapCreator passes targetArea unchanged to createBitmapAndArea.
 */
data class WidgetMonthBitmap(
    val widget: Widget,
    val calendarRemoteView: SupportRemoteView,
    val firstDayOfMonth: Datetime,
    val startWeekDay: Int,
    val isMonthViewHorizontal: Boolean,
    val includeSchedule: Boolean = true,
    val inSampleSize: Int = 1,
    val targetArea: Point? = null,
) {
    companion object {
        /**
         * Copies every field except inSampleSize, which comes from the argument.
         */
        fun withInSampleSize(model: WidgetMonthBitmap, inSampleSize: Int) = WidgetMonthBitmap(
            widget = model.widget,
            calendarRemoteView = model.calendarRemoteView,
            firstDayOfMonth = model.firstDayOfMonth,
            startWeekDay = model.startWeekDay,
            isMonthViewHorizontal = model.isMonthViewHorizontal,
            includeSchedule = model.includeSchedule,
            inSampleSize = inSampleSize,
            targetArea = model.targetArea,
        )

        /**
         * Copies every field except includeSchedule; with false, the creator starts no schedule
         * load and logs failures with isFirstResource set.
         */
        fun withIncludeSchedule(model: WidgetMonthBitmap, includeSchedule: Boolean) = WidgetMonthBitmap(
            widget = model.widget,
            calendarRemoteView = model.calendarRemoteView,
            firstDayOfMonth = model.firstDayOfMonth,
            startWeekDay = model.startWeekDay,
            isMonthViewHorizontal = model.isMonthViewHorizontal,
            includeSchedule = includeSchedule,
            inSampleSize = model.inSampleSize,
            targetArea = model.targetArea,
        )
    }
}
