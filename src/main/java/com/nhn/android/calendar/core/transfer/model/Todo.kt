package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonClass

/**
 * All fields are non-null with no default, so each must be present when parsed.
 */
@JsonClass(generateAdapter = true)
data class Todo(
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
    val eTag: String
)
