/*
 * Suspend getter and setter for whether the timetable is enabled.
 */
package com.nhn.android.calendar.core.mobile.datastore



interface TimetablePreference {
    suspend fun setTimetableEnabled(enabled: Boolean)

    suspend fun isTimetableEnabled(): Boolean
}
