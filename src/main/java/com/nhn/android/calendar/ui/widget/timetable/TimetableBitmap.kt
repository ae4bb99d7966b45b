/*
 * Carries what is needed to render one timetable widget bitmap: the target remote view, the
 * calendar whose timetable is drawn, the widget settings, a downsampling factor and an optional
 * target size.
 */
package com.nhn.android.calendar.ui.widget.timetable

import android.graphics.Point

import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.ui.widget.support.SupportRemoteView

data class TimetableBitmap(
    val remoteView: SupportRemoteView,
    val calendar: Calendar,
    val widget: Widget,
    val inSampleSize: Int = 1,
    val targetArea: Point? = null,
) {
    companion object {
        /**
         * Returns a copy that differs only in inSampleSize, so a caller can retry or shrink a
         * render while keeping the same view, calendar, widget and target area.
         */
        fun withSampleSize(
            timetableBitmap: TimetableBitmap,
            sampleSize: Int,
        ): TimetableBitmap {
            return TimetableBitmap(
                timetableBitmap.remoteView,
                timetableBitmap.calendar,
                timetableBitmap.widget,
                sampleSize,
                timetableBitmap.targetArea,
            )
        }
    }
}
