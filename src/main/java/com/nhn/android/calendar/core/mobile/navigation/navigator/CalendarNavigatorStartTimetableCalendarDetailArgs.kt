/*
 * Holds the calendar id for a timetable calendar detail screen and rebuilds it from an Intent, a
 * Bundle or a SavedStateHandle. Each factory reads the key calendarId and falls back to the
 * caller's default.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartTimetableCalendarDetailArgs(
    val calendarId: Long,
) {
    companion object {
        fun fromIntent(
            intent: Intent,
            defaultCalendarId: Long,
        ): CalendarNavigatorStartTimetableCalendarDetailArgs {
            return CalendarNavigatorStartTimetableCalendarDetailArgs(
                calendarId = intent.getLongExtra("calendarId", defaultCalendarId),
            )
        }

        fun fromBundle(
            bundle: Bundle,
            defaultCalendarId: Long,
        ): CalendarNavigatorStartTimetableCalendarDetailArgs {
            // Bundle.getLong also returns the default when the key maps to a value that is not a
            // Long, so a wrongly typed entry reads the same as a missing one.
            return CalendarNavigatorStartTimetableCalendarDetailArgs(
                calendarId = bundle.getLong("calendarId", defaultCalendarId),
            )
        }

        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
            defaultCalendarId: Long,
        ): CalendarNavigatorStartTimetableCalendarDetailArgs {
            return CalendarNavigatorStartTimetableCalendarDetailArgs(
                calendarId = savedStateHandle.get<Long>("calendarId") ?: defaultCalendarId,
            )
        }
    }
}
