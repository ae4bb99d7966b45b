/*
 * Fetches the signed-in user's Invitee for a calendar by passing the lookup straight to
 * InviteeRepository on the injected IO dispatcher.
 */
package com.nhn.android.calendar.core.mobile.domain.invitee

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Get current logged in user information of [Invitee].
 */
class GetMyInviteeInfoUseCase @Inject constructor(
    private val inviteeRepository: InviteeRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Calendar?, Invitee?>(dispatcher) {

    /**
     * A null calendar is not rejected here. It is passed unchanged to findInviteeByCalendar.
     */
    override suspend fun execute(calendar: Calendar?): Invitee? {
        return inviteeRepository.findInviteeByCalendar(calendar)
    }
}
