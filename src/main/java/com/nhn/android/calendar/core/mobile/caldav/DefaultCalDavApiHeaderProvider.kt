/*
 * Supplies the header values sent with CalDAV requests, reading tokens, agent info and app state
 * from shared singletons on each property access. Reading fcmHeader also logs when the FCM token
 * becomes empty or is recovered, but only when that state changes.
 */
package com.nhn.android.calendar.core.mobile.caldav

import com.nhn.android.calendar.core.common.AppInfo
import com.nhn.android.calendar.core.common.app.active.AppActiveObserver
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.datastore.FcmPreferences
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import javax.inject.Inject
import timber.log.Timber

class DefaultCalDavApiHeaderProvider @Inject constructor(
    private val fcmPreferences: FcmPreferences,
    private val appInfo: AppInfo,
) : CalDavApiHeaderProvider {

    /**
     * Null until the first fcmHeader read, so the first read logs a warning if the token is blank
     * and logs nothing if it is present.
     */
    @Volatile
    private var lastTokenEmpty: Boolean? = null

    private fun logTokenState(fcmToken: String) {
        val isEmpty = fcmToken.isBlank()
        val previous = lastTokenEmpty
        // Logs only on a change: repeated blank reads warn once, and a non-blank token after a
        // blank one logs its length at info level.
        if (isEmpty == previous) return
        lastTokenEmpty = isEmpty
        when {
            isEmpty -> Timber.tag("FcmToken")
                .w("NPushDeviceToken 헤더에 빈 FCM 토큰을 담아 전송한다")
            previous == true -> Timber.tag("FcmToken")
                .i("NPushDeviceToken 헤더 FCM 토큰이 복구되었다. length=${fcmToken.length}")
            else -> {}
        }
    }

    override val authToken: String
        get() = AuthHelper.getAuth().accessToken.orEmpty()

    override val fcmHeader: String
        get() {
            val fcmToken = fcmPreferences.getToken()
            logTokenState(fcmToken)
            // A blank token is still sent, which gives just the FCM; prefix.
            return "FCM;$fcmToken"
        }

    override val apiVersion: String
        get() = "1"

    override val agentInfo: String
        get() {
            // The cached value is built once a user id exists. Without a login, or once a sync has
            // cleared it (empty), the header is empty and the next read tries again.
            var agentInfo = NaverCalendarInfo.getCalDAVAgentInfo()
            val userId = LoginSupport.userIdOrNull
            if (agentInfo.isNullOrEmpty() && userId != null) {
                agentInfo = NaverCalendarInfo.getNaverAPPInfo(userId)
                NaverCalendarInfo.setCalDAVAgentInfo(agentInfo)
            }
            return agentInfo.orEmpty()
        }

    override val userAgent: String
        get() = "naverCalendarMobile/${appInfo.appName}"

    override val syncMode: String
        get() {
            // An inactive app reports BACKGROUND and an active one reports NORMAL, evaluated again
            // on every read.
            val mode = if (AppActiveObserver.isAppInactive) {
                SyncMode.BACKGROUND
            } else {
                SyncMode.NORMAL
            }
            return mode.modeString
        }
}
