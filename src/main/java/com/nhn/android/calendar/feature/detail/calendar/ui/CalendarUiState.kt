/*
 * Holds the calendar row's display state: name, sharing, openness, editability and tooltip flag.
 */
package com.nhn.android.calendar.feature.detail.calendar.ui

data class CalendarUiState(
    val calendarName: String,
    val isShared: Boolean,
    val isOpened: Boolean,
    val isEnabled: Boolean,
    val showRecentTooltip: Boolean = false,
)
