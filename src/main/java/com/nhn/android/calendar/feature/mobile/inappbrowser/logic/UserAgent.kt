/*
 * Builds the web view user agent string from a fixed app label and the name in AppInfo.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.logic

import com.nhn.android.calendar.core.common.AppInfo

internal object UserAgent {

    private const val APP_NAME = "NaverCalendar"

    fun buildUserAgent(
        appInfo: AppInfo
    ): String {
        return "nApps($APP_NAME; ${appInfo.appName})"
    }
}
