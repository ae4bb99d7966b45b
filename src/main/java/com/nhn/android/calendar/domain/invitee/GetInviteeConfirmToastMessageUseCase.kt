/*
 * Builds the toast text that says how many invitees receive an email after a schedule is saved, by
 * comparing the old and new invitee lists. Callers use getConfirmToastMessage, which wraps both
 * schedules in Parameters and runs execute through invokeSafely.
 */
package com.nhn.android.calendar.domain.invitee

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import javax.inject.Inject

class GetInviteeConfirmToastMessageUseCase @Inject constructor() :
    UseCase<GetInviteeConfirmToastMessageUseCase.Parameters, String?>() {

    override fun execute(parameters: Parameters): String? {
        val oldInviteeList = parameters.oldScheduleUiData?.invitees
        val newData = parameters.newScheduleUiData
        val newInviteeList = newData?.invitees
        // 기념일 일정은 안내 메시지를 보여주지 않는다.
        if (newInviteeList == null || newData?.eventDataRef?.event?.isAnniversary == true) {
            return null
        }

        val sentEmailInvitee = mutableListOf<Invitee>()
        // With no old list, every new invitee counts as emailed.
        if (oldInviteeList == null) {
            sentEmailInvitee.addAll(newInviteeList)
        } else {
            newInviteeList.forEach { newInvitee ->
                if (oldInviteeList.none { oldInvitee -> oldInvitee.email == newInvitee.email }) {
                    sentEmailInvitee.add(newInvitee)
                }
            }
        }
        val sentEmailCount = sentEmailInvitee.size
        // If no invitee was added, including when the new list is empty, the result is null and no
        // toast is shown.
        if (sentEmailCount < 1) {
            return null
        }

        return ResourceUtils.getString(R.string.invitee_confirm_send_email, sentEmailCount)
    }

    fun getConfirmToastMessage(
        oldScheduleUiData: ScheduleUiData?,
        newScheduleUiData: ScheduleUiData?,
    ): Result<String?> {
        return invokeSafely(Parameters(oldScheduleUiData, newScheduleUiData))
    }

    data class Parameters(
        val oldScheduleUiData: ScheduleUiData?,
        val newScheduleUiData: ScheduleUiData?,
    )
}
