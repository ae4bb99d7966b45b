package com.nhn.android.calendar.core.mobile.caldav.config

/**
 * Server URLs of one CalDAV account: the server's base URL, and the paths of the user, the calendar
 * list, a calendar, its events and its ics files below it.
 */
interface CalDavConfig {
    val baseUrl: String
    val userUrl: String
    val calendarsUrl: String

    fun getScheduleUrl(schedulePath: String): String

    fun getIcsUrl(calendarPath: String, icsPath: String): String

    fun getCalendarUrl(calendarPath: String): String

    fun getEventUrl(calendarPath: String): String
}
