/*
 * Declares how a CalDAV client builds its server address and request paths for root, principal,
 * calendar, schedule and event resources.
 */
package com.nhn.android.calendar.api.caldav.config

interface CalDavConfig {
    fun baseUrl(): String

    fun eventPath(calendarPath: String, icsPath: String): String

    fun calendarPath(calendarPath: String): String

    fun schedulePath(schedulePath: String): String

    fun icsListPath(calendarPath: String): String

    fun principalPath(): String

    fun rootPath(): String

}
