package com.nhn.android.calendar.core.mobile.datastore

/**
 * Forwards each call to NaverCalendarInfo without keeping any state of its own. The class and its
 * methods are open, so subclasses can override them.
 */
open class PrincipalPreferences {

    open fun getAppVersion(): String {
        return NaverCalendarInfo.getAppVersionName()
    }

    open fun getCalDavAgentInfo(): String? {
        return NaverCalendarInfo.getCalDAVAgentInfo()
    }

    open fun getNaverAppInfo(uuid: String): String {
        return NaverCalendarInfo.getNaverAPPInfo(uuid)
    }

    open fun setCalDavAgentInfo(naverAgentInfo: String) {
        NaverCalendarInfo.setCalDAVAgentInfo(naverAgentInfo)
    }

    open fun setUuid(uuid: String) {
        NaverCalendarInfo.setUuid(uuid)
    }

}
