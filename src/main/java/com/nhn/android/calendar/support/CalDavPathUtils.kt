/*
 * Small string helpers for CalDAV calendar and schedule paths, built on Uri parsing and the ".ics"
 * suffix.
 */
package com.nhn.android.calendar.support

import android.net.Uri
import kotlin.jvm.JvmStatic

private const val ICS_EXTENSION = ".ics"

object CalDavPathUtils {
    @JvmStatic
    fun getLastSegment(calendarPath: String): String {
        // Returns the whole input when the parsed Uri has no last path segment.
        return Uri.parse(calendarPath).lastPathSegment ?: calendarPath
    }

    @JvmStatic
    fun getScheduleFileName(schedulePath: String, scheduleId: String): String {
        return getLastSegment(buildSchedulePath(schedulePath, scheduleId))
    }

    // Strips the schedule's "<id>.ics" file name from the end of its path
    fun buildSchedulePath(schedulePath: String, scheduleId: String): String {
        return schedulePath.removeSuffix(scheduleId + ICS_EXTENSION)
    }

    fun joinIcsPath(calendarPath: String, icsPath: String): String {
        val path = calendarPath + icsPath
        // For example, "/cal/" plus "abc" gives "/cal/abc.ics", while "/cal/" plus "abc.ics" stays
        // unchanged.
        return if (!path.endsWith(ICS_EXTENSION)) path + ICS_EXTENSION else path
    }
}
