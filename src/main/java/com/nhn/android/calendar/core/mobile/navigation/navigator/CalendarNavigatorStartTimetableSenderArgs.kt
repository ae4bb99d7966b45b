/*
 * Carries the calendar id for a timetable sender screen and rebuilds it from an Intent, a Bundle
 * or a SavedStateHandle under the key calendarId.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartTimetableSenderArgs(
    val calendarId: Long,
) {
    companion object {
        /**
         * Returns defaultCalendarId when the Intent has no extras or no calendarId extra. For
         * example, an Intent without extras and a default of -1 gives calendarId -1.
         */
        fun fromIntent(intent: Intent, defaultCalendarId: Long): CalendarNavigatorStartTimetableSenderArgs {
            return CalendarNavigatorStartTimetableSenderArgs(
                calendarId = intent.getLongExtra("calendarId", defaultCalendarId),
            )
        }

        fun fromBundle(bundle: Bundle, defaultCalendarId: Long): CalendarNavigatorStartTimetableSenderArgs {
            return CalendarNavigatorStartTimetableSenderArgs(
                calendarId = bundle.getLong("calendarId", defaultCalendarId),
            )
        }

        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
            defaultCalendarId: Long,
        ): CalendarNavigatorStartTimetableSenderArgs {
            return CalendarNavigatorStartTimetableSenderArgs(
                calendarId = savedStateHandle.get<Long>("calendarId") ?: defaultCalendarId,
            )
        }
    }
}
