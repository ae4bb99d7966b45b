/*
 * Converts widget calendar id lists between a comma-separated string and List<Long>, and checks
 * them for given ids or the -10 and -9 marker values.
 */
package com.nhn.android.calendar.db

object WidgetCalendarIds {
    @JvmStatic
    fun parseCalendarIds(calendarIds: String): List<Long> {
        // "3,7,-10" becomes [3, 7, -10]; an empty string or a part with spaces makes toLong throw
        // NumberFormatException.
        return calendarIds.split(",").map { it.toLong() }.toMutableList()
    }

    fun hasAllCalendars(calendarIds: List<Long>): Boolean {
        return calendarIds.any { it == -10L }
    }

    fun containsCalendarId(calendarIds: List<Long>, calendarId: Long): Boolean {
        return calendarIds.any { it == calendarId }
    }

    fun hasNoCalendarMarker(calendarIds: List<Long>): Boolean {
        // True when the list contains -10 (through hasAllCalendars) or -9.
        return hasAllCalendars(calendarIds) || calendarIds.any { it == -9L }
    }

    fun joinCalendarIds(calendarIds: List<Long>): String {
        return calendarIds.joinToString(",")
    }
}
