package com.nhn.android.calendar.core.transfer.model

import com.nhn.android.calendar.core.model.wear.WearInvitee

/**
 * [WearInvitee]를 [Invitee]로 변환합니다.
 */
fun WearInvitee.toInvitee(): Invitee {
    // The invitee's id becomes eventId, and status becomes replyStatus.
    return Invitee(
        eventId = eventId,
        email = email,
        name = name,
        replyStatus = replyStatus
    )
}
