/*
 * Sends a reply to an invitation through InviteeRepository.replyInvitation and reports the outcome
 * as a ReplyResult.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.invitee.InviteeRepository
import com.nhn.android.calendar.core.mobile.model.invitee.ReplyData
import com.nhn.android.calendar.core.mobile.model.invitee.ReplyResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRespondInviteeUseCase @Inject constructor(
    private val repository: InviteeRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<ReplyData, ReplyResult>(
    coroutineDispatcher = ioDispatcher,
) {
    override suspend fun execute(data: ReplyData): ReplyResult {
        val isSuccess = repository.replyInvitation(
            data.calendarId, data.eventId, data.replyStatus, data.replyMessage,
        )
        // The result repeats the requested replyStatus next to the success flag. Callers can
        // therefore see which reply was attempted even when isSuccess is false.
        return ReplyResult(data.replyStatus, isSuccess)
    }
}
