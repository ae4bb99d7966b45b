/*
 * Extracts a single calendarId Long for a habit calendar detail screen from an Intent, a Bundle or
 * a SavedStateHandle. Each lookup is keyed by calendarId and falls back to the given default.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartHabitCalendarDetailArgs(
    val calendarId: Long
) {
    companion object {
        /**
         * An Intent with no extras at all also returns defaultCalendarId, since getLongExtra then
         * has nothing to read.
         */
        fun fromIntent(intent: Intent, defaultCalendarId: Long): CalendarNavigatorStartHabitCalendarDetailArgs {
            return CalendarNavigatorStartHabitCalendarDetailArgs(
                calendarId = intent.getLongExtra("calendarId", defaultCalendarId)
            )
        }

        fun fromBundle(bundle: Bundle, defaultCalendarId: Long): CalendarNavigatorStartHabitCalendarDetailArgs {
            return CalendarNavigatorStartHabitCalendarDetailArgs(
                calendarId = bundle.getLong("calendarId", defaultCalendarId)
            )
        }

        fun fromSavedStateHandle(handle: SavedStateHandle, defaultCalendarId: Long): CalendarNavigatorStartHabitCalendarDetailArgs {
            return CalendarNavigatorStartHabitCalendarDetailArgs(
                calendarId = handle["calendarId"] ?: defaultCalendarId
            )
        }
    }
}
