/*
 * Stores an optional diary notification time as a seconds-of-day Int, with -1 meaning no time is
 * set.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context

import java.time.LocalTime

import javax.inject.Inject

class DiaryPreference @Inject constructor(context: Context) :
    BasePreferences(context, createUserPrefsName()) {

    fun getNotificationTime(): LocalTime? {
        // -1 lies outside the 0 to 86399 range that LocalTime.ofSecondOfDay accepts, so it cannot
        // clash with a real time; for example, 09:30 is stored as 34200.
        val seconds = getInt(NOTIFICATION_TIME_KEY, NO_NOTIFICATION_TIME)
        return if (seconds == NO_NOTIFICATION_TIME) {
            null
        } else {
            LocalTime.ofSecondOfDay(seconds.toLong())
        }
    }

    fun setNotificationTime(time: LocalTime?) {
        if (time == null) {
            putInt(NOTIFICATION_TIME_KEY, NO_NOTIFICATION_TIME)
        } else {
            putInt(NOTIFICATION_TIME_KEY, time.toSecondOfDay())
        }
    }

    companion object {
        private const val NO_NOTIFICATION_TIME = -1
        private const val NOTIFICATION_TIME_KEY = "diaryNotificationTime"
    }
}
