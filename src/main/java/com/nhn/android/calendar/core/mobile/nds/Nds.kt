/*
 * Sends analytics events and screen views to AppLogTracker, which init configures with the service
 * name, the profile phase, NLogTracker and a cookie provider. The sendEvent overloads differ only
 * in whether screen, category and action come from NdsEvents constants (through eventName) or from
 * raw strings. Each overload builds an EventLog and passes it to trackEvent. sendLILS sets the
 * lils flag on the EventLog, and sendScreen records a screen view instead of an event.
 */
package com.nhn.android.calendar.core.mobile.nds

import android.content.Context
import com.navercorp.nid.login.cookie.NidCookieManager
import com.nhn.android.calendar.core.common.app.log.AppLogCookieRepository
import com.nhn.android.calendar.core.common.app.log.AppLogTracker
import com.nhn.android.calendar.core.common.app.log.EventLog
import com.nhn.android.calendar.core.common.app.log.NLogTracker
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen

object Nds {
    private const val SERVICE_NAME = "calendar_android"

    @JvmStatic
    @JvmOverloads
    fun sendEvent(
        screen: Screen,
        category: Category,
        action: Action,
        value: String? = "",
    ) {
        AppLogTracker.trackEvent(
            EventLog(
                screen = screen.eventName,
                category = category.eventName,
                action = action.eventName,
                value = value,
            ),
        )
    }

    /**
     * Unlike the overload above, action is a raw string, and value is non-null.
     */
    @JvmStatic
    @JvmOverloads
    fun sendEvent(
        screen: Screen,
        category: Category,
        action: String,
        value: String = "",
    ) {
        AppLogTracker.trackEvent(
            EventLog(
                screen = screen.eventName,
                category = category.eventName,
                action = action,
                value = value,
            ),
        )
    }

    /**
     * All-string variant for callers that have no enum constants; value is always empty.
     */
    @JvmStatic
    fun sendEvent(screen: String, category: String, action: String) {
        AppLogTracker.trackEvent(
            EventLog(
                screen = screen,
                category = category,
                action = action,
                value = "",
            ),
        )
    }

    /**
     * Mixes a Screen constant with a raw category and action; value is always empty.
     */
    @JvmStatic
    fun sendEvent(
        screen: Screen,
        category: String,
        action: String,
    ) {
        AppLogTracker.trackEvent(
            EventLog(
                screen = screen.eventName,
                category = category,
                action = action,
                value = "",
            ),
        )
    }

    @JvmStatic
    fun init(context: Context) {
        AppLogTracker.initializeWith(
            context = context,
            appName = SERVICE_NAME,
            phase = AppConfig.profileFlag,
            appLogTracker = NLogTracker,
            repository = object : AppLogCookieRepository {
                // Reads the cookie from NidCookieManager on every call rather than capturing one
                // value when init runs.
                override fun getCookie(): String {
                    return NidCookieManager.getInstance().getNidCookie(false)
                }
            },
        )
    }

    @JvmStatic
    fun sendLILS(action: Action) {
        // Always uses the location authorization screen and the VIEW category, and sends the event
        // with the LILS flag set.
        AppLogTracker.trackEvent(
            EventLog(
                screen = Screen.API_LOCATION_AUTHORIZATION.eventName,
                action = action.eventName,
                category = Category.VIEW.eventName,
                lils = true,
            ),
        )
    }

    @JvmStatic
    fun sendScreen(screen: Screen) {
        // Screen views carry only the screen's event name, with no category, action or value.
        AppLogTracker.trackScreen(screen.eventName)
    }
}
