/*
 * Builds Naver CalDAV paths. Only the root path depends on the signed-in user id, which is read
 * from AccountPreference. Unlike the Google config, no token query is added to any path, and the
 * calendar, ICS list and schedule paths pass through unchanged.
 */
package com.nhn.android.calendar.api.caldav.config

import android.content.Context
import com.nhn.android.calendar.common.auth.AccountPreference
import com.nhn.android.calendar.support.CalDavPathUtils

/**
 * 네이버용 Caldav Config
 */
class NaverCalDavConfig(private val context: Context) : CalDavConfig {

    private fun getAccountUserId(): String {
        // A new preference object is built and read on every call, so a change of user shows up in
        // the next root path.
        val accountPref = AccountPreference(context)
        return accountPref.userId
    }

    override fun baseUrl(): String {
        return "https://caldav.calendar.naver.com"
    }

    override fun eventPath(calendarPath: String, icsPath: String): String {
        return CalDavPathUtils.joinIcsPath(calendarPath, icsPath)
    }

    override fun rootPath(): String {
        // For user id "u" this yields "/caldav/u/calendar/".
        return "/caldav/" + getAccountUserId() + "/calendar/"
    }

    override fun calendarPath(calendarPath: String): String {
        return calendarPath
    }

    override fun icsListPath(calendarPath: String): String {
        return calendarPath
    }

    override fun principalPath(): String {
        return "/principals/"
    }

    override fun schedulePath(schedulePath: String): String {
        return schedulePath
    }
}
