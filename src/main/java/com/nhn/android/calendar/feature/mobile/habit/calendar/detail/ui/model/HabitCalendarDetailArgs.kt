/*
 * Holds the calendar id for the detail screen, read from saved state under the shared key, or -1
 * when no id was passed.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui.model

import androidx.lifecycle.SavedStateHandle

data class HabitCalendarDetailArgs(
    val calendarId: Long,
) {
    constructor(savedStateHandle: SavedStateHandle) : this(
        calendarId = savedStateHandle[CALENDAR_ID_KEY] ?: DEFAULT_CALENDAR_ID,
    )

    companion object {
        const val CALENDAR_ID_KEY = "calendarId"
        private const val DEFAULT_CALENDAR_ID = -1L
    }
}
