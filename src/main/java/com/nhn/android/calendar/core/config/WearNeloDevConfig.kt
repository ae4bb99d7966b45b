package com.nhn.android.calendar.core.config

/**
 * Nelo project of the watch app in development builds.
 */
interface WearNeloDevConfig : Config {
    override val apiUrl: String
        get() = configValue("apiUrl", "calendarapp_wear_dev")
}
