/*
 * Builds the reply-count summary text for an event's invitee list. execute tallies each invitee's
 * reply status into four counters, then packs the list size and those counters into a positional
 * string resource; it yields empty text when no summary applies.
 */
package com.nhn.android.calendar.domain.invitee

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import javax.inject.Inject

class GetInviteeCountMessageUseCase @Inject constructor(
) : UseCase<GetInviteeCountMessageUseCase.Parameters, UiText>() {

    override fun execute(parameters: Parameters): UiText {
        val editType = parameters.editType
        val appointmentType = parameters.appointmentType
        val inviteeList = parameters.inviteeList

        // Any one of these is enough for empty text, so an appointment that is not GENERAL and has
        // three invitees still gets no counts when the edit type is NEW.
        return if (inviteeList.isEmpty() || appointmentType == AppointmentType.GENERAL || editType == EditType.NEW) {
            UiText.DynamicString("")
        } else {
            var accept = 0
            var tentative = 0
            var wait = 0
            var reject = 0
            inviteeList.forEach {
                // MASTER is counted as accepted; any other status falls to the else branch and
                // shows up only in the total, so the four counts can sum to less than the list
                // size.
                when (it.replyStatus) {
                    ReplyStatus.TENTATIVE -> tentative++
                    ReplyStatus.WAIT -> wait++
                    ReplyStatus.REJECT -> reject++
                    ReplyStatus.ACCEPT, ReplyStatus.MASTER -> accept++
                    else -> { /* NOP */ }
                }
            }

            // Arguments go in a fixed order: total, accept, tentative, wait, reject; for statuses
            // ACCEPT, MASTER, WAIT, REJECT this gives 4, 2, 0, 1, 1.
            UiText.StringResourceWithOnlyArgsPositionFormat(
                R.string.write_invitee_list_cnt,
                inviteeList.size,
                accept,
                tentative,
                wait,
                reject
            )
        }
    }

    /**
     * Entry point for callers: wraps the three values in Parameters and hands them to
     * invokeSafely, which returns a Result wrapping the UiText.
     */
    operator fun invoke(
        editType: EditType,
        appointmentType: AppointmentType,
        inviteeList: List<Invitee>
    ): Result<UiText> = invokeSafely(Parameters(editType, appointmentType, inviteeList))

    data class Parameters(
        val editType: EditType,
        val appointmentType: AppointmentType,
        val inviteeList: List<Invitee>
    )
}
