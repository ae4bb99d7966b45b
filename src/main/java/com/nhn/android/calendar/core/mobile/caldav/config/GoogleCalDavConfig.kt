/*
 * Builds CalDAV request paths for an external account by appending an access_token query to each
 * path. User and calendar-list paths sit under /caldav/v2 followed by the account name. The token
 * and the account name are read from the account on every access rather than cached.
 */
package com.nhn.android.calendar.core.mobile.caldav.config

import android.text.TextUtils
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount

class GoogleCalDavConfig(val syncAccount: ExternalAccount) : CalDavConfig {
    override val baseUrl: String get() = AppConfig.apiDataUrl

    override val userUrl: String
        get() = "$basePath/user$accesskey"

    override val calendarsUrl: String
        get() = "$basePath/$accesskey"

    override fun getScheduleUrl(schedulePath: String): String {
        return "$schedulePath$accesskey"
    }

    override fun getIcsUrl(calendarPath: String, icsPath: String): String {
        // The .ics extension is ensured before the token query is appended, so the query always
        // comes after the extension.
        return CalDavPathUtils.toIcsPath(calendarPath, icsPath) + accesskey
    }

    override fun getCalendarUrl(calendarPath: String): String {
        return "$calendarPath$accesskey"
    }

    override fun getEventUrl(calendarPath: String): String {
        return "$calendarPath$accesskey"
    }

    // A missing token is written as "null"
    private val accesskey: String
        get() = "?access_token=" + syncAccount.accessToken?.let { TextUtils.htmlEncode(it) }.toString()

    private val basePath: String
        get() = "$caldavRootPath/$accountPath"

    /**
     * An absent account name becomes an empty segment, leaving "/caldav/v2/" as the base path.
     */
    val accountPath: String
        get() = syncAccount.accountName ?: ""

    val accountId: Long
        get() = syncAccount.accountId

    companion object {
        const val caldavRootPath = "/caldav/v2"
        const val eventsPathSegment = "/events/"
    }
}
