/*
 * Decides whether a calendar's schedule shows valid invitees. It returns false for a shared or
 * public calendar the user does not own, and true otherwise, including for owners of such
 * calendars.
 */
package com.nhn.android.calendar.domain.invitee

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import javax.inject.Inject

class IsShownValidInviteeScheduleUseCase @Inject constructor() : UseCase<Calendar, Boolean>() {
    override fun execute(parameters: Calendar): Boolean {
        return parameters.let { calendar ->
            if (calendar.isShared && !calendar.isOwner) {
                return false
            }

            if (calendar.isPublic && !calendar.isOwner) {
                return false
            }

            true
        }
    }
}
