/*
 * Defines the invitee record carried in Event and its conversion from WearInvitee. Moshi generates
 * its JSON adapter, which the invitees list adapter depends on.
 */
package com.nhn.android.calendar.core.transfer.model

import com.nhn.android.calendar.core.model.wear.WearInvitee
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invitee(
    val eventId: Long,
    val email: String,
    val name: String,
    val replyStatus: Int,
)

/**
 * [WearInvitee]를 [Invitee]로 변환합니다.
 */
fun WearInvitee.toInvitee(): Invitee {
    return Invitee(
        eventId = eventId,
        email = email,
        name = name,
        replyStatus = replyStatus
    )
}
