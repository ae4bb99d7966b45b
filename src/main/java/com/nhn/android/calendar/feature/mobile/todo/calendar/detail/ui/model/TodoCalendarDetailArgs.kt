/*
 * Holds the calendar id for the detail screen, read from a SavedStateHandle under calendarIdKey,
 * or -1 when nothing is stored.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model

import androidx.lifecycle.SavedStateHandle

data class TodoCalendarDetailArgs(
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
