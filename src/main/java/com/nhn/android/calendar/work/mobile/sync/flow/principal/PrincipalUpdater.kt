/*
 * Keeps the stored account settings and principal data in step with the CalDAV server's user-info
 * response. updateFromUserInfo first copies every differing field into Settings through
 * applyUserInfo, and starts a new sync through the entry point's syncEventManager only when
 * something changed. It then passes calendarHomeId on as the principal path. That path always goes
 * to setGoogleAccountUuid, and it is also saved in PrincipalPreferences with rebuilt agent info,
 * but only while hasCalDavSession is true. Settings and PrincipalPreferences are the shared state
 * written here.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.principal

import android.content.Context
import com.nhn.android.calendar.core.mobile.caldav.annotation.GoogleOnly
import com.nhn.android.calendar.core.mobile.caldav.annotation.NaverOnly
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.caldav.model.UserInfoResponseBody
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.datastore.PrincipalPreferences
import com.nhn.android.calendar.legacy.database.bo.Settings
import dagger.hilt.EntryPoints
import org.apache.commons.lang3.StringUtils

class PrincipalUpdater(
    val context: Context,
    val calDavApiClient: CalDavApiClient,
    private val settings: Settings,
    private val principalPreferences: PrincipalPreferences = PrincipalPreferences(),
) {

    private fun resolveEntryPoint(): PrincipalUpdaterEntryPoint {
        // Looked up on each call from ContextLocator's application context, not from the context
        // given to the constructor.
        return EntryPoints.get(ContextLocator.getApplicationContext(), PrincipalUpdaterEntryPoint::class.java)
    }

    /**
     * Every write made by applyUserInfo, storeNaverPrincipal and setUserPrincipal is gated on this
     * one check.
     */
    private fun hasCalDavSession(): Boolean = calDavApiClient.isNaver()

    /** Copies changed server values into the settings and reports whether anything changed. */
    @NaverOnly
    private fun applyUserInfo(userInfoResponseBody: UserInfoResponseBody): Boolean {
        // Without that session nothing is written and false is returned, so no sync is started.
        if (!hasCalDavSession()) {
            return false
        }
        // Any single differing field sets this. For example, if only commonName differs, that one
        // field is written and the method still returns true.
        var changed = false
        if (settings.caldavUserAddress != userInfoResponseBody.emailAddress) {
            settings.caldavUserAddress = userInfoResponseBody.emailAddress
            changed = true
        }
        val serverCalendarHomeSetUri = userInfoResponseBody.calendarHomeSet
        if (settings.caldavUserHomeset != serverCalendarHomeSetUri) {
            settings.caldavUserHomeset = serverCalendarHomeSetUri
            changed = true
        }
        val serverUserCommonName = userInfoResponseBody.commonName
        if (settings.caldavUserName != serverUserCommonName) {
            settings.caldavUserName = serverUserCommonName
            changed = true
        }
        val serverCaldavAllowedFileExtensionList = userInfoResponseBody.allowedFileExtensionList
        if (settings.caldavAllowedFileExtensionList != serverCaldavAllowedFileExtensionList) {
            settings.caldavAllowedFileExtensionList = serverCaldavAllowedFileExtensionList
            changed = true
        }
        val serverCaldavFileMaxSize = userInfoResponseBody.fileMaxSize
        if (settings.caldavFileMaxSize != serverCaldavFileMaxSize) {
            settings.caldavFileMaxSize = serverCaldavFileMaxSize
            changed = true
        }
        val serverCaldavFileMaxCount = userInfoResponseBody.fileMaxCount
        if (settings.caldavFileMaxCount != serverCaldavFileMaxCount) {
            settings.caldavFileMaxCount = serverCaldavFileMaxCount
            changed = true
        }
        val serverMaxCalendarCountLimitPerUser = userInfoResponseBody.calendarMaxCount
        if (settings.maxCalendarCountLimitPerUser != serverMaxCalendarCountLimitPerUser) {
            settings.maxCalendarCountLimitPerUser = serverMaxCalendarCountLimitPerUser
            changed = true
        }
        val serverMaxSummaryCount = userInfoResponseBody.summaryMaxLength
        if (settings.maxSummaryLimit != serverMaxSummaryCount) {
            settings.maxSummaryLimit = serverMaxSummaryCount
            changed = true
        }
        val serverMaxDescriptionCount = userInfoResponseBody.descriptionMaxLength
        if (settings.maxDescriptionLimit != serverMaxDescriptionCount) {
            settings.maxDescriptionLimit = serverMaxDescriptionCount
            changed = true
        }

        val serverCalendarServerUrl = userInfoResponseBody.firstCompatibleDomain
        // An empty domain from the server never clears the stored URL; it only replaces a
        // different, non-empty value. The same holds for cloudServerUrl below.
        if (serverCalendarServerUrl.isNotEmpty() && settings.calendarServerUrl != serverCalendarServerUrl) {
            settings.calendarServerUrl = userInfoResponseBody.firstCompatibleDomain
            changed = true
        }

        val serverCloudServerUrl = userInfoResponseBody.secondCompatibleDomain
        if (serverCloudServerUrl.isNotEmpty() && settings.cloudServerUrl != serverCloudServerUrl) {
            settings.cloudServerUrl = userInfoResponseBody.secondCompatibleDomain
            changed = true
        }
        return changed
    }

    private fun updatePrincipal(userInfoResponseBody: UserInfoResponseBody) {
        updatePrincipalPath(userInfoResponseBody.calendarHomeId)
    }

    private fun refreshAfterChange() {
        resolveEntryPoint().syncEventManager.startSync()
    }

    private fun updatePrincipalPath(principalPath: String) {
        // Both steps always run. The setGoogleAccountUuid call is not gated by hasCalDavSession,
        // while the stored copy is.
        registerGooglePrincipal(principalPath)
        storeNaverPrincipal(principalPath)
    }

    @GoogleOnly
    private fun registerGooglePrincipal(principalPath: String) {
        calDavApiClient.setGoogleAccountUuid(principalPath)
    }

    private fun updateStoredPrincipal(principalPath: String) {
        val curCalAgentInfo = principalPreferences.getCalDavAgentInfo()
        // Agent info already holds this principal and the current app version
        if (!StringUtils.isEmpty(curCalAgentInfo) &&
            StringUtils.indexOf(curCalAgentInfo, principalPath) > -1 &&
            StringUtils.indexOf(curCalAgentInfo, principalPreferences.getAppVersion()) > -1
        ) {
            return
        }
        // An empty path never produces new agent info.
        if (StringUtils.isEmpty(principalPath)) {
            return
        }

        // Rebuilt from the path whenever the stored agent info lacks that path or the current app
        // version, for example after the app version changes.
        val newCalAgentInfo = principalPreferences.getNaverAppInfo(principalPath)
        principalPreferences.setCalDavAgentInfo(newCalAgentInfo)
    }

    @NaverOnly
    private fun storeNaverPrincipal(principalPath: String) {
        if (hasCalDavSession()) {
            // The uuid is saved every time, even when the agent info check below finds nothing to
            // update.
            principalPreferences.setUuid(principalPath)
            updateStoredPrincipal(principalPath)
        }
    }

    fun updateFromUserInfo(userInfoResponseBody: UserInfoResponseBody) {
        // Settings are written before the sync starts, so the new server URLs and limits are
        // already stored when it begins.
        val changed = applyUserInfo(userInfoResponseBody)
        if (changed) {
            refreshAfterChange()
        }
        // Runs whether or not any setting changed.
        updatePrincipal(userInfoResponseBody)
    }

    @NaverOnly
    fun setUserPrincipal(userPrincipal: String) {
        if (hasCalDavSession()) {
            // Outside that session the given principal URL is ignored.
            settings.setCaldavUserPrincipalUrl(userPrincipal)
        }
    }
}
