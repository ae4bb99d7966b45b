/*
 * Derives calendar ids and .ics paths from CalDAV path strings with plain string handling, using
 * Uri only to read the last path segment.
 */
package com.nhn.android.calendar.core.mobile.caldav.common

import android.net.Uri

internal object CalDavPathUtils {
    @JvmStatic
    fun getCalendarId(calendarPath: String): String {
        return Uri.parse(calendarPath).lastPathSegment ?: calendarPath
    }

    // Strips the schedule file name so the last segment left is the calendar id
    @JvmStatic
    fun getCalendarId(schedulePath: String, scheduleId: String): String {
        return getCalendarId(schedulePath.removeSuffix("$scheduleId.ics"))
    }

    fun toIcsPath(calendarPath: String, icsPath: String): String {
        val path = calendarPath + icsPath
        // The extension is added only when missing, so "/cal/" plus "abc" gives "/cal/abc.ics",
        // while "abc.ics" is kept as is.
        return if (!path.endsWith(".ics")) "$path.ics" else path
    }

    fun buildScheduleFilePath(schedulePath: String, scheduleId: String): String {
        return schedulePath.removeSuffix("$scheduleId.ics")
    }
}
