/*
 * Immutable value tying one invitee's email, name and reply status code to an event id.
 */
package com.nhn.android.calendar.core.model.wear

data class WearInvitee(
    val eventId: Long,
    val email: String,
    val name: String,
    val replyStatus: Int,
)
