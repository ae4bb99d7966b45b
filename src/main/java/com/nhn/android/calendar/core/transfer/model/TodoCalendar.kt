package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonClass

/**
 * All three fields are required, and none may be null or missing.
 */
@JsonClass(generateAdapter = true)
data class TodoCalendar(
    val todoCalendarId: Long,
    val calendarColor: Int,
    val calendarName: String,
)
