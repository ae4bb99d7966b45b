/*
 * Applies the calendar's time zone to Datetime and stores it in Settings, which come from a Hilt
 * entry point. loadTimeZone uses the saved zone ID when there is one. Otherwise it falls back to
 * the device default and saves that ID, or uses GMT when the default's ID is empty. setTimeZone
 * applies a given zone and saves its ID. getInstance creates one shared instance on first use.
 * ContextLocator must already return the application context at that point, because settings are
 * looked up during construction.
 */
package com.nhn.android.calendar.core.mobile.initialize

import com.nhn.android.calendar.core.datetime.TimeZoneSupport
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import timber.log.Timber
import java.util.TimeZone

class CalendarTime private constructor() {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CalendarTimeEntryPoint {
        fun getSettings(): Settings
    }

    private val settings: Settings = EntryPoints.get(
        ContextLocator.getApplicationContext(),
        CalendarTimeEntryPoint::class.java,
    ).getSettings()

    private fun applyTimeZone(timeZone: TimeZone) {
        Datetime.setDefaultTimeZone(timeZone)
    }

    fun loadTimeZone() {
        // If reading the setting throws, the error is logged and the name becomes "", which sends
        // the code down the default-zone path.
        val tzName = try {
            settings.getSetting(SettingType.Timezone)
        } catch (e: Exception) {
            Timber.d(e, "Failed to load timezone")
            ""
        }
        if (tzName.isNullOrEmpty()) {
            val zone = TimeZone.getDefault()
            applyTimeZone(zone)
            settings.setTimezone(zone.id)
            // In this case the device zone has already been applied and saved, and GMT then
            // overwrites both.
            if (zone.id.isNullOrEmpty()) {
                applyTimeZone(TimeZoneSupport.TIME_ZONE_GMT)
                settings.setTimezone(TimeZoneSupport.TIME_ZONE_GMT.id)
            }
        } else {
            // An unknown stored ID resolves to GMT through TimeZone.getTimeZone, and nothing is
            // saved here.
            applyTimeZone(TimeZone.getTimeZone(tzName))
        }
    }

    fun setTimeZone(timeZone: TimeZone) {
        applyTimeZone(timeZone)
        settings.putSetting(SettingType.Timezone, timeZone.id)
    }

    companion object {
        @Volatile
        private var instance: CalendarTime? = null

        /**
         * Synchronized, so threads that call this at the same time still share a single
         * constructed instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): CalendarTime {
            val current = instance
            if (current != null) {
                return current
            }
            val newInstance = CalendarTime()
            instance = newInstance
            return newInstance
        }
    }
}
