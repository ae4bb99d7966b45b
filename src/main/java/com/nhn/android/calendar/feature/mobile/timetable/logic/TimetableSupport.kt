/*
 * Reads and writes the timetable calendar id kept under the TimetableVisible setting. Settings is
 * fetched through a Hilt entry point on each access, since this object is not injected.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.database.support.container.CalendarUIContainer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object TimetableSupport {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface TimetableSupportEntryPoint {
        fun getSettings(): Settings
    }

    private val settings: Settings
        get() = EntryPoints.get(ContextLocator.getApplicationContext(), TimetableSupportEntryPoint::class.java).getSettings()

    @JvmStatic
    fun loadSavedCalendarId(): Long {
        val calId: Long = settings.getSetting(SettingType.TimetableVisible).toLong()
        // The saved id is returned only when the UI container reports it as read-only; otherwise
        // the id comes from a new CalendarBO's timetable calendar.
        if (!CalendarUIContainer.getInstance().isReadOnly(calId)) {
            return CalendarBO().timetableCalendarId
        }
        return calId
    }

    @JvmStatic
    fun saveCurrentCalendarId(calId: Long) {
        // Stored as its decimal string, which loadSavedCalendarId parses back to Long.
        settings.putSetting(SettingType.TimetableVisible, calId.toString())
    }
}
