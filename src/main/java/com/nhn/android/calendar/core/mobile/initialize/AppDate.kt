/*
 * Keeps the app's date settings in step with the stored settings. refreshAll first compares the
 * device's default time zone with the saved one; unless the user fixed the time zone, it saves the
 * device zone through CalendarTime and runs TimeZoneEvent.reset. It then pushes the saved zone
 * into AppClock and the saved week start day into AppDayOfWeek. The time zone sync runs first, so
 * the two refreshes that follow come after any zone change.
 */
package com.nhn.android.calendar.core.mobile.initialize

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.AppDayOfWeek
import com.nhn.android.calendar.core.model.date.WeekStartDay
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.Settings
import java.time.DayOfWeek
import java.util.TimeZone

object AppDate {

    private fun isTimeZoneChanged(
        fixedTimezone: Boolean,
        settingTimeZone: TimeZone,
        currentTimeZone: TimeZone,
    ): Boolean {
        // A fixed time zone blocks any change, even when the saved and device zones differ.
        return !fixedTimezone && settingTimeZone != currentTimeZone
    }

    private fun syncTimeZone() {
        val settings = Settings.getInstance()
        val fixed = settings.isFixedTimezone
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a bad stored ID is
        // compared as GMT.
        val timeZone = TimeZone.getTimeZone(settings.getSetting(SettingType.Timezone))
        val zone = TimeZone.getDefault()
        if (isTimeZoneChanged(fixed, timeZone, zone)) {
            CalendarTime.getInstance().setTimeZone(zone)
            TimeZoneEvent.reset()
        }
    }

    @JvmStatic
    fun refreshAll() {
        syncTimeZone()
        refreshAppClock()
        refreshFirstDayOfWeek()
    }

    @JvmStatic
    fun refreshAppClock() {
        AppClock.setZoneId(Settings.getInstance().timezone)
    }

    @JvmStatic
    fun refreshFirstDayOfWeek() {
        val day = Settings.getInstance().weekStartDay
        // Only MONDAY maps to Monday; every other WeekStartDay value maps to Sunday.
        AppDayOfWeek.setFirstDayOfWeek(
            if (day == WeekStartDay.MONDAY) DayOfWeek.MONDAY else DayOfWeek.SUNDAY,
        )
    }
}
