/*
 * Opens a web calendar page in the in-app browser, choosing the base host by the path's prefix.
 */
package com.nhn.android.calendar.common.urlscheme

import android.content.Context
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import javax.inject.Inject

class OpenWebCalManager @Inject constructor(
    private val calendarNavigator: CalendarNavigator
) {
    fun openWebCal(path: String, context: Context) {
        // A path such as "publicCalendar/x" becomes webUrl + "/publicCalendar/x"; any other path
        // uses baseUrl.
        val baseUrl = if (path.startsWith("publicCalendar")) {
            AppConfig.webUrl
        } else {
            AppConfig.baseUrl
        }
        // The separator slash is added here, so a path that starts with '/' yields a double slash.
        val url = "$baseUrl/$path"
        calendarNavigator.startInAppBrowser(context, url)
    }
}
