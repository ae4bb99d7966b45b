package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartTodoCalendarDetailArgs(
    val calendarId: Long,
) {
    companion object {

        fun fromIntent(
            intent: Intent,
            defaultCalendarId: Long,
        ): CalendarNavigatorStartTodoCalendarDetailArgs {
            return CalendarNavigatorStartTodoCalendarDetailArgs(
                calendarId = intent.getLongExtra("calendarId", defaultCalendarId),
            )
        }

        fun fromBundle(
            bundle: Bundle,
            defaultCalendarId: Long,
        ): CalendarNavigatorStartTodoCalendarDetailArgs {
            return CalendarNavigatorStartTodoCalendarDetailArgs(
                calendarId = bundle.getLong("calendarId", defaultCalendarId),
            )
        }

        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
            defaultCalendarId: Long,
        ): CalendarNavigatorStartTodoCalendarDetailArgs {
            // A key that is missing, or saved with a null value, makes get return null, so the
            // elvis operator hands back defaultCalendarId.
            return CalendarNavigatorStartTodoCalendarDetailArgs(
                calendarId = savedStateHandle.get<Long>("calendarId") ?: defaultCalendarId,
            )
        }
    }
}
