/*
 * Builds share messages for a calendar by passing the application context, the calendar name and
 * an optional short URL to the ShareMessage.Calendar formatters. A missing name is sent as an
 * empty string in every method.
 */
package com.nhn.android.calendar.support.share

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.core.mobile.uilogic.support.ShareMessage
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

class CalendarShare(
    private val calendar: Calendar,
) {

    @VisibleForTesting
    fun buildShareMessage(): String {
        // Runs inside ShareMessage.Calendar's scope so that its truncateCalendarName extension can
        // be reached; it uses only the name, with no context or URL.
        return with(ShareMessage.Calendar) { (calendar.name ?: "").truncateCalendarName() }
    }

    fun buildShareMessageWithContext(shortUrl: String?): String {
        return ShareMessage.Calendar.getCalendarOpenMessage(
            CalendarApplication.context,
            calendar.name ?: "",
            shortUrl,
        )
    }

    fun buildAltShareMessage(shortUrl: String?): String {
        return ShareMessage.Calendar.getCalendarShareMessage(
            CalendarApplication.context,
            calendar.name ?: "",
            shortUrl,
        )
    }

    fun buildTimetableShareMessage(shortUrl: String?): String {
        return ShareMessage.Calendar.timetableShareMessage(
            CalendarApplication.context,
            calendar.name ?: "",
            shortUrl,
        )
    }
}
