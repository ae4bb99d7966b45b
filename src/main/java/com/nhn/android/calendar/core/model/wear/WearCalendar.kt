/*
 * Immutable value carrying a calendar's id, name, color integer and visibility flag.
 */
package com.nhn.android.calendar.core.model.wear

data class WearCalendar(
    val calendarId: Long,
    val calendarName: String,
    val calendarColor: Int,
    val isVisible: Boolean,
)
