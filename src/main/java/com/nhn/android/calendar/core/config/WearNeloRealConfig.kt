package com.nhn.android.calendar.core.config

/**
 * Nelo project of the watch app in production builds.
 */
interface WearNeloRealConfig : Config {
    override val apiUrl: String
        get() = configValue("apiUrl", "calendarapp_wear")
}
