/*
 * Supplies CalDAV paths for the main calendar server. Paths pass through unchanged apart from .ics
 * completion, and the calendar collection sits under the user id from AccountPreference, read on
 * each access.
 */
package com.nhn.android.calendar.core.mobile.caldav.config

import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference

class NaverCalDavConfig(private val accountPreference: AccountPreference) : CalDavConfig {
    override val baseUrl: String get() = AppConfig.calendarServerUrl

    private fun getUserId(): String {
        // A missing user id becomes empty, which yields "/caldav//calendar/".
        return accountPreference.userId.orEmpty()
    }

    override val userUrl: String
        get() = "/principals/"

    override val calendarsUrl: String
        get() = "/caldav/${getUserId()}/calendar/"

    override fun getScheduleUrl(schedulePath: String): String {
        return schedulePath
    }

    override fun getIcsUrl(calendarPath: String, icsPath: String): String {
        return CalDavPathUtils.toIcsPath(calendarPath, icsPath)
    }

    override fun getCalendarUrl(calendarPath: String): String {
        return calendarPath
    }

    override fun getEventUrl(calendarPath: String): String {
        return calendarPath
    }
}
