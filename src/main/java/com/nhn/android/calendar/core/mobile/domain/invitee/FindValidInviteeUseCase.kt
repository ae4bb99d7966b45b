/*
 * Resolves the signed-in account's email from the calendar's accountId. It then finds the first
 * invitee in the list whose email matches that email, ignoring case, and returns that invitee's
 * ReplyStatus. The value is null when no invitee matches.
 */
package com.nhn.android.calendar.core.mobile.domain.invitee

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.account.GetMyEmailUseCase
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Finds the current user's [Invitee] for a [Calendar].
 *
 * - [CoroutinesUseCase] 이기 때문에 모든 코드는 [IoDispatcher]에서 실행됩니다.
 */

/**
 * [Calendar]와 [com.nhn.android.calendar.legacy.model.db.invitee.Invitee] 목록을 받아, 그 중 로그인중인 계정이 초대받은 참여자를 찾아 그 [ReplyStatus]를 반환합니다.
 */
class FindValidInviteeUseCase @Inject constructor(
    private val getMyEmail: GetMyEmailUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<FindValidInviteeUseCase.Parameter, ReplyStatus?>(ioDispatcher) {

    override suspend fun execute(parameter: Parameter): ReplyStatus? {
        // accountId is widened to Long for the email lookup. orEmpty turns a failed or null lookup
        // into a non-null string, so the matching below still runs.
        val email = getMyEmail(parameter.calendar.accountId.toLong()).getOrNull().orEmpty()
        return findInvitee(email, parameter.inviteeList)?.replyStatus
    }

    /**
     * This is a linear scan, and the first match wins. If the same email appears more than once,
     * later duplicates are never returned.
     */
    private fun findInvitee(email: String, inviteeList: ArrayList<Invitee>): Invitee? {
        for (invitee in inviteeList) {
            if (matchesEmail(email, invitee)) return invitee
        }
        return null
    }

    private fun matchesEmail(email: String, invitee: Invitee): Boolean {
        return email.equals(invitee.email, ignoreCase = true)
    }

    /**
     * Builds a Parameter and passes it through the base class's invoke, so callers get a Result
     * rather than a bare value.
     */
    suspend fun findValidInvitee(calendar: Calendar, inviteeList: ArrayList<Invitee>): Result<ReplyStatus?> =
        invoke(Parameter(calendar, inviteeList))

    data class Parameter(val calendar: Calendar, val inviteeList: ArrayList<Invitee>)
}
