/*
 * Thin, overridable wrapper over the static `NaverCalendarInfo` accessors for the app version, the
 * stored agent info and the UUID, so callers can replace these reads and writes by subclassing.
 */
package com.nhn.android.calendar.sync.flow.principal

import com.nhn.android.calendar.common.NaverCalendarInfo

open class PrincipalPreferences {

    open fun getNaverAppVersionName(): String = NaverCalendarInfo.getAppVersionName()

    open fun getNaverAgentInfo(): String? = NaverCalendarInfo.getNaverAppInfo()

    open fun getNaverAppInfo(uuid: String): String = NaverCalendarInfo.getNaverAPPInfo(uuid)

    open fun setNaverAgentInfo(naverAgentInfo: String) = NaverCalendarInfo.setNaverAppInfo(naverAgentInfo)

    open fun setUuid(uuid: String) = NaverCalendarInfo.setUuid(uuid)
}
