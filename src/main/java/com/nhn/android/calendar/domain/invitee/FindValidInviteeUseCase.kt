/*
 * Finds the reply status the user gave for an event. It looks up the user's email for the
 * calendar's external account and matches it against the invitee list. execute resolves the email,
 * findMatchingInvitee picks the match, and that invitee's reply status is returned.
 * findValidInvitee wraps both arguments into a Parameter and runs the use case.
 */
package com.nhn.android.calendar.domain.invitee

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.account.GetMyEmailUseCase
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class FindValidInviteeUseCase @Inject constructor(
    private val getMyEmail: GetMyEmailUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<FindValidInviteeUseCase.Parameter, ReplyStatus?>(ioDispatcher) {

    data class Parameter(
        val calendar: Calendar,
        val inviteeList: ArrayList<Invitee>,
    )

    override suspend fun execute(parameter: Parameter): ReplyStatus? = parameter.run {
        /**
         * A failed email lookup becomes an empty string instead of stopping here, so the search
         * below still runs.
         */
        val emailAddress = getMyEmail(calendar.externalAccountId).getOrNull().orEmpty()
        findMatchingInvitee(emailAddress, inviteeList)?.replyStatus
    }

    suspend fun findValidInvitee(
        calendar: Calendar,
        inviteeList: ArrayList<Invitee>,
    ) = invoke(
        Parameter(
            calendar = calendar,
            inviteeList = inviteeList,
        )
    )

    private fun findMatchingInvitee(
        emailAddress: String,
        inviteeList: ArrayList<Invitee>,
    ): Invitee? = inviteeList.firstOrNull { emailAddress.matchesEmail(it) }

    private fun String.matchesEmail(invitee: Invitee): Boolean = equals(invitee.email, ignoreCase = true)
}
