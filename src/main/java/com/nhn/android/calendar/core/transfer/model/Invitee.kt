package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter, and inviteesAdapter uses it for each list element.
 */
@JsonClass(generateAdapter = true)
data class Invitee(
    val eventId: Long,
    val email: String,
    val name: String,
    val replyStatus: Int,
)
