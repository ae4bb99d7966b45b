package com.nhn.android.calendar.core.transfer.model.response

import com.squareup.moshi.JsonClass

sealed interface ChangeInfo {
    val serverId: String
    val isComplete: Boolean
    val eTag: String

    /**
     * With generateAdapter set, Moshi uses the matching dedicated adapter class for each of these
     * types.
     */
    @JsonClass(generateAdapter = true)
    data class EventChangeInfo(
        override val serverId: String,
        override val isComplete: Boolean,
        override val eTag: String,
        val isHabit: Boolean,
        val exDate: String,
    ) : ChangeInfo

    @JsonClass(generateAdapter = true)
    data class TodoChangeInfo(
        override val serverId: String,
        override val isComplete: Boolean,
        override val eTag: String,
    ) : ChangeInfo
}
