/*
 * Builds Google CalDAV request paths for one external account, rooting user paths at the v2 prefix
 * plus the account name. Every path it returns ends with an access_token query parameter carrying
 * the account's HTML-encoded token. The token is read from the account each time a path is built,
 * so a refreshed token shows up in the next path without rebuilding this object.
 */
package com.nhn.android.calendar.api.caldav.config

import android.text.TextUtils
import com.nhn.android.calendar.db.model.ExternalAccount
import com.nhn.android.calendar.support.CalDavPathUtils

/**
 * 구글용 CalDav Config
 */
class GoogleCalDavConfig(val syncAccount: ExternalAccount) : CalDavConfig {

    // A missing token becomes the text "null".
    private fun encodedAccessToken(): String {
        // htmlEncode escapes HTML special characters rather than URL-encoding the token.
        return syncAccount.accessToken?.let { TextUtils.htmlEncode(it) }.toString()
    }

    @Suppress("unused")
    val accountId: Long
        get() = syncAccount.accountId

    val accountName: String
        get() = syncAccount.accountName ?: ""

    private fun userBasePath(): String {
        // For account name "a" this yields "/caldav/v2/a". An absent name gives "/caldav/v2/" with
        // an empty segment.
        return CALDAV_V2_PATH + "/" + accountName
    }

    override fun baseUrl(): String {
        return "https://apidata.googleusercontent.com/"
    }

    override fun principalPath(): String {
        // For account "a" this yields "/caldav/v2/a/user?access_token=" followed by the token.
        return userBasePath() + "/user?access_token=" + encodedAccessToken()
    }

    override fun rootPath(): String {
        return userBasePath() + "/?access_token=" + encodedAccessToken()
    }

    override fun calendarPath(calendarPath: String): String {
        return "$calendarPath?access_token=${encodedAccessToken()}"
    }

    override fun icsListPath(calendarPath: String): String {
        return "$calendarPath?access_token=${encodedAccessToken()}"
    }

    override fun schedulePath(schedulePath: String): String {
        return "$schedulePath?access_token=${encodedAccessToken()}"
    }

    override fun eventPath(calendarPath: String, icsPath: String): String {
        // The token query is appended after the joined path, so the query stays at the end of the
        // URL.
        return CalDavPathUtils.joinIcsPath(calendarPath, icsPath) + "?access_token=${encodedAccessToken()}"
    }

    companion object {
        const val CALDAV_V2_PATH = "/caldav/v2"
        const val EVENTS_PATH = "/events/"
    }

}
