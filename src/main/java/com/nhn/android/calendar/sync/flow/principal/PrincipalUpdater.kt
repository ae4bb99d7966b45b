/*
 * Applies the user-info response from the CalDAV server to local state. `updateUserInfo` first
 * copies changed account and limit fields into `Settings`, but only for a Naver client. When any
 * field changed, it sends a user-info update event. It then always handles the UUID: the UUID goes
 * onto the API client for every account type, and for Naver it is also stored in preferences along
 * with a rebuilt agent-info string. `updatePrincipal` separately stores the principal URL, again
 * only for Naver.
 */
package com.nhn.android.calendar.sync.flow.principal

import com.nhn.android.calendar.api.caldav.CalDavApiClient
import com.nhn.android.calendar.api.caldav.model.UserInfoResponseBody
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.sync.annotations.GoogleOnly
import com.nhn.android.calendar.sync.annotations.NaverOnly
import com.nhn.android.calendar.sync.flow.SyncEventManager

import org.apache.commons.lang3.StringUtils

class PrincipalUpdater(
    val calDavApiClient: CalDavApiClient
) {


    private val settings = Settings()
    private val syncEventManager = SyncEventManager()
    private val principalPreferences = PrincipalPreferences()
    /**
     * Read on every access, so it follows the client's current `isNaver` value rather than one
     * captured at construction.
     */
    private val isNaverCalendar: Boolean
        get() = calDavApiClient.isNaver

    @NaverOnly
    private fun updateSettings(userInfoResponseBody: UserInfoResponseBody): Boolean {
        if (!isNaverCalendar) {
            return false
        }

        var changed = false
        if (settings.caldavUserAddress != userInfoResponseBody.userAddress) {
            settings.caldavUserAddress = userInfoResponseBody.userAddress
            changed = true
        }
        val homesetUrl: String = userInfoResponseBody.homesetUrl
        if (settings.caldavUserHomeset != homesetUrl) {
            settings.caldavUserHomeset = homesetUrl
            changed = true
        }
        if (settings.caldavUserName != userInfoResponseBody.userName) {
            settings.caldavUserName = userInfoResponseBody.userName
            changed = true
        }
        if (settings.allowedFileExtensions != userInfoResponseBody.allowedFileExtensions) {
            settings.allowedFileExtensions = userInfoResponseBody.allowedFileExtensions
            changed = true
        }
        if (settings.fileMaxSize != userInfoResponseBody.fileMaxSize) {
            settings.fileMaxSize = userInfoResponseBody.fileMaxSize
            changed = true
        }
        if (settings.fileMaxCount != userInfoResponseBody.fileMaxCount) {
            settings.fileMaxCount = userInfoResponseBody.fileMaxCount
            changed = true
        }
        if (settings.calendarMaxCount != userInfoResponseBody.calendarMaxCount) {
            settings.calendarMaxCount = userInfoResponseBody.calendarMaxCount
            changed = true
        }
        if (settings.summaryMaxLength != userInfoResponseBody.summaryMaxLength) {
            settings.summaryMaxLength = userInfoResponseBody.summaryMaxLength
            changed = true
        }
        if (settings.descriptionMaxLength != userInfoResponseBody.descriptionMaxLength) {
            settings.descriptionMaxLength = userInfoResponseBody.descriptionMaxLength
            changed = true
        }
        val calendarServerUrl = userInfoResponseBody.calendarServerUrl
        // An empty server URL in the response never clears a stored one. Only a non-empty,
        // different value replaces it. The cloud URL check below follows the same rule.
        if (calendarServerUrl.isNotEmpty()) {
            if (settings.calendarServerUrl != calendarServerUrl) {
                settings.calendarServerUrl = calendarServerUrl
                changed = true
            }
        }
        val cloudServerUrl = userInfoResponseBody.cloudServerUrl
        if (cloudServerUrl.isNotEmpty()) {
            if (settings.cloudServerUrl != cloudServerUrl) {
                settings.cloudServerUrl = cloudServerUrl
                // Returning early here skips nothing, because this is the last field compared.
                return true
            }
        }
        return changed
    }

    private fun handleUserInfo(userInfoResponseBody: UserInfoResponseBody) {
        applyUuid(userInfoResponseBody.uuid)
    }

    private fun requestSync() {
        syncEventManager.sendUserInfoUpdate()
    }
    /**
     * Runs on every update, even when no setting changed. The client's UUID is assigned first, and
     * then the Naver-only preference work follows.
     */
    private fun applyUuid(uuid: String) {
        unregisterUuid(uuid)
        registerUuid(uuid)
    }

    @GoogleOnly
    private fun unregisterUuid(uuid: String) {
        calDavApiClient.uuid = uuid
    }

    private fun saveUserAgentInfo(uuid: String) {
        val naverAgentInfo = principalPreferences.getNaverAgentInfo()
        // Skips the rewrite when the stored agent info already contains both this UUID and the
        // current app version name, so an unchanged UUID and version cause no write. An empty UUID
        // also never produces agent info.
        if ((!StringUtils.isEmpty(naverAgentInfo)
                && StringUtils.indexOf(naverAgentInfo, uuid) > -1
                && StringUtils.indexOf(
                naverAgentInfo,
                principalPreferences.getNaverAppVersionName()
            ) > -1) || StringUtils.isEmpty(uuid)
        ) {
            return
        }

        // Rebuilds the agent info from the UUID and stores it, replacing the previous value.
        val agentInfo = principalPreferences.getNaverAppInfo(uuid)
        principalPreferences.setNaverAgentInfo(agentInfo)
    }

    @NaverOnly
    private fun registerUuid(uuid: String) {
        if (isNaverCalendar) {
            principalPreferences.setUuid(uuid)
            saveUserAgentInfo(uuid)
        }
    }

    fun updateUserInfo(userInfoResponseBody: UserInfoResponseBody) {
        // The event fires only when a stored setting actually changed, so repeating an identical
        // response sends no event.
        if (updateSettings(userInfoResponseBody)) {
            requestSync()
        }
        handleUserInfo(userInfoResponseBody)

    }

    @NaverOnly
    fun updatePrincipal(userPrincipal: String) {
        if (isNaverCalendar) {
            settings.caldavUserPrincipalUrl = userPrincipal
        }
    }
}
