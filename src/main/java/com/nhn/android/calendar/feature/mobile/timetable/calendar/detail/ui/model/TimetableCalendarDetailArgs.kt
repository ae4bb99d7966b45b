/*
 * Reads the calendar id from a SavedStateHandle under the "calendarId" key and falls back to -1
 * when the key is absent.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model

import androidx.lifecycle.SavedStateHandle

internal data class TimetableCalendarDetailArgs(
    val calendarId: Long,
) {
    constructor(savedStateHandle: SavedStateHandle) : this(
        calendarId = savedStateHandle[calendarIdKey] ?: defaultCalendarId,
    )

    companion object {
        const val calendarIdKey = "calendarId"
        private const val defaultCalendarId = -1L
    }
}
