/*
 * Single shared holder for the show-weather setting. It reads and writes SettingType.ShowWeather
 * through a Settings object taken from a Hilt entry point, and pairs each write with a weather
 * update or reset. Enabling and disabling take effect only when the user is logged in. It also
 * reports whether the GPS or network location provider is on.
 */
package com.nhn.android.calendar.legacy.location

import android.location.LocationManager
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.event.UiUpdater
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class CalendarLocationManager private constructor() {

    private val settings: Settings

    init {
        val app = ContextLocator.getApplicationContext()
        // The private constructor runs from getInstance rather than from injection, so Settings is
        // pulled from the entry point on the application context.
        settings = EntryPoints.get(app, CalendarLocationManagerEntryPoint::class.java).settings
    }

    fun enableWeatherIfLoggedIn() {
        if (AuthHelper.getAuth().isLoggedIn) {
            enableWeather()
        }
    }

    fun disableWeatherIfLoggedIn() {
        if (AuthHelper.getAuth().isLoggedIn) {
            disableWeather()
        }
    }

    /**
     * Enabling stores "1" and updates WeatherApp. Disabling stores "0", resets WeatherApp and then
     * also calls UiUpdater.update.
     */
    private fun enableWeather() {
        settings.putSetting(SettingType.ShowWeather, "1")
        WeatherApp.update()
    }

    private fun disableWeather() {
        settings.putSetting(SettingType.ShowWeather, "0")
        WeatherApp.reset()
        UiUpdater.update()
    }

    @Suppress("DEPRECATION")
    fun isGpsEnabled(locationManager: LocationManager?): Boolean {
        // A null manager and a disabled provider both yield false.
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }

    @Suppress("DEPRECATION")
    fun isNetworkEnabled(locationManager: LocationManager?): Boolean {
        return locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
    }

    fun isWeatherEnabled(): Boolean {
        return settings.isSettingEnabled(SettingType.ShowWeather)
    }

    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface CalendarLocationManagerEntryPoint {
        val settings: Settings
    }

    companion object {
        @Volatile
        private var INSTANCE: CalendarLocationManager? = null

        @JvmStatic
        fun getInstance(): CalendarLocationManager {
            // The @Volatile field is read without the lock and then read again inside
            // synchronized, so two racing first calls still create only one instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: CalendarLocationManager().also { INSTANCE = it }
            }
        }
    }
}
