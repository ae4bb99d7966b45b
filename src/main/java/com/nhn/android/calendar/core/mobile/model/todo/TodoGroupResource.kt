package com.nhn.android.calendar.core.mobile.model.todo

/**
 * All three ids default to 0L; user ids default to null.
 */
data class TodoGroupResource(
    val id: Long = 0L,
    val calendarId: Long = 0L,
    val serverId: Long = 0L,
    val name: String = "",
    val registerUserId: String? = null,
    val registerDateTime: String = "",
    val modifyUserId: String? = null,
    val modifyDateTime: String = "",
    val sortOrder: Int = 0,
)
