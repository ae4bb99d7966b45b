/*
 * Sends the user's reply to an event invitation through the invitee repository and returns the
 * requested status together with the repository's outcome, as a CoroutinesUseCase built with the
 * IO dispatcher.
 */
package com.nhn.android.calendar.core.mobile.domain.invitee

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.model.invitee.ReplyData
import com.nhn.android.calendar.core.mobile.model.invitee.ReplyResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRespondInviteeUseCase @Inject constructor(
    private val repository: InviteeRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<ReplyData, ReplyResult>(ioDispatcher) {
    override suspend fun execute(parameters: ReplyData): ReplyResult {
        val updateResult = repository.updateReplyStatus(
            parameters.calendarId,
            parameters.eventId,
            parameters.replyStatus,
            parameters.rejectMessage
        )
        // The status is copied from the input, not read back, so only updateResult shows what the
        // repository reported for the update.
        return ReplyResult(
            parameters.replyStatus,
            updateResult
        )
    }
}
