package com.nhn.android.calendar.core.model.wear

/**
 * Equality includes isVisible and calendarColor, so toggling either yields an unequal instance.
 */
data class WearTodoCalendar(
    val todoCalendarId: Long,
    val calendarColor: Int,
    val calendarName: String,
    val isVisible: Boolean,
)
