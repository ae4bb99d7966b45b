package com.nhn.android.calendar.core.model.wear

/**
 * Dates are plain strings with no parsing here; equality also compares eTag.
 */
data class WearTodo(
    val id: Long,
    val todoCalendarId: Long,
    val todoGroupServerId: Long,
    val todoServerId: String,
    val todoContent: String,
    val todoDescription: String,
    val endDate: String,
    val completeType: Int,
    val colorGroupId: Int,
    val createDateTime: String,
    val eTag: String,
)
