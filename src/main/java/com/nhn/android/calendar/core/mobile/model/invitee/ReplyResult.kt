/*
 * Pairs a reply status with a boolean result flag, compared by value as a data class.
 */
package com.nhn.android.calendar.core.mobile.model.invitee

import com.nhn.android.calendar.core.model.invitee.ReplyStatus

data class ReplyResult(
    val replyStatus: ReplyStatus,
    val result: Boolean
) {
    override fun toString(): String {
        return "ReplyResult(replyStatus=$replyStatus, result=$result)"
    }
}
