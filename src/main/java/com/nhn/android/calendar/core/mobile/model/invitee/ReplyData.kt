/*
 * Carries an invitee's reply to an event: the event and calendar ids, the chosen reply status and
 * an optional rejection message.
 */
package com.nhn.android.calendar.core.mobile.model.invitee

import com.nhn.android.calendar.core.model.invitee.ReplyStatus

data class ReplyData(
    val eventId: Long,
    val calendarId: Long,
    val replyStatus: ReplyStatus,
    val rejectMessage: String?,
) {
    override fun toString(): String {
        return "ReplyData(eventId=$eventId, calendarId=$calendarId, replyStatus=$replyStatus, rejectMessage=$rejectMessage)"
    }
}
