/*
 * Converts the widget's comma-joined calendar id string to and from a list of Long ids, and tests
 * that list for particular ids. The default id -10 counts as a match in every special-id check.
 */
package com.nhn.android.calendar.core.mobile.database.widget.model

object WidgetCalendarIds {

    @JvmStatic
    fun stringToLong(calendarIds: String): List<Long> {
        // Splits on commas without trimming, so "-10,-13" gives [-10, -13], while an empty string
        // or "-10, -13" throws NumberFormatException.
        return calendarIds.split(",").map { it.toLong() }.toList()
    }

    // -10 is the default calendar id
    fun containsDefaultCalendar(calendarIds: List<Long>): Boolean {
        return calendarIds.find { it == -10L } != null
    }

    fun containsCalendarId(calendarIds: List<Long>, calendarId: Long): Boolean {
        return calendarIds.any { it == calendarId }
    }

    /**
     * Example: [-10] and [5, -13] both give true, and [5] gives false.
     */
    fun containsSpecialId13(calendarIds: List<Long>): Boolean {
        return containsDefaultCalendar(calendarIds) || calendarIds.any { it == -13L }
    }

    fun containsSpecialId11(calendarIds: List<Long>): Boolean {
        return containsDefaultCalendar(calendarIds) || calendarIds.any { it == -11L }
    }

    fun containsSpecialId12(calendarIds: List<Long>): Boolean {
        return containsDefaultCalendar(calendarIds) || calendarIds.any { it == -12L }
    }

    fun containsSpecialId9(calendarIds: List<Long>): Boolean {
        return containsDefaultCalendar(calendarIds) || calendarIds.any { it == -9L }
    }

    /**
     * Inverse of stringToLong, so [-10, -13] becomes "-10,-13".
     */
    fun joinIds(calendarIds: List<Long>): String {
        return calendarIds.joinToString(",")
    }
}
