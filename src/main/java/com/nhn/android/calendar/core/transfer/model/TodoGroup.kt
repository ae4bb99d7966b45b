package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonClass

/**
 * Every field is non-null with no default, so all are required.
 */
@JsonClass(generateAdapter = true)
data class TodoGroup(
        val groupServerId: Long,
        val todoCalendarId: Long,
        val todoGroupName: String
)
