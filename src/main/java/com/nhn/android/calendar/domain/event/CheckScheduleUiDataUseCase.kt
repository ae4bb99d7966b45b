/*
 * Checks a schedule loaded for the detail screen and maps it to a result that carries a string
 * resource id for the message to show. A missing schedule also triggers a sync-failure
 * notification before the result is returned, and a repeating event with no usable recurrence rule
 * is rejected.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class CheckScheduleUiDataUseCase @Inject constructor(
    private val appEventNotification: AppEventNotification,
) : UseCase<CheckScheduleUiDataUseCase.Parameter, CheckScheduleUiDataUseCase.Result>() {

    /**
     * Wraps both inputs in a Parameter and runs them through invokeSafely, which leads to execute.
     */
    fun checkScheduleUiData(data: ScheduleUiData?, isMyOrAppointmentScheme: Boolean) =
        invokeSafely(Parameter(data, isMyOrAppointmentScheme))

    /**
     * Returns true only when the event is marked repeating but its repetition rule is null or
     * blank; a missing eventDataRef gives false.
     */
    private fun isInvalidRepeat(data: ScheduleUiData): Boolean {
        return data.eventDataRef?.run {
            event?.isRepeat == true && repetition?.rrule.isNullOrBlank()
        } ?: false
    }

    override fun execute(parameters: Parameter): Result {
        val schedule = parameters.scheduleUiData
        return when {
            // The null check must come first because isInvalidRepeat needs a non-null schedule.
            schedule == null -> {
                appEventNotification.onSyncFailed()
                // The scheme flag selects the message: true gives the already-deleted text, false
                // the generic load-failure text.
                Result.LocalNotExits(parameters.isMyOrAppointmentScheme)
            }

            isInvalidRepeat(schedule) -> Result.InvalidRepeat
            else -> Result.Success
        }
    }

    data class Parameter(
        val scheduleUiData: ScheduleUiData?,
        val isMyOrAppointmentScheme: Boolean,
    )

    sealed class Result {
        abstract val messageResId: Int

        object Success : Result() {
            /**
             * Success has no message, so -1 stands in for a resource id and must not be resolved.
             */
            override val messageResId: Int
                get() = -1
        }

        object InvalidRepeat : Result() {
            override val messageResId: Int
                get() = R.string.get_schedule_failed
        }

        class LocalNotExits(
            private val alreadyDeleted: Boolean,
        ) : Result() {
            override val messageResId: Int
                get() = if (alreadyDeleted) {
                    R.string.already_deleted_schedule
                } else {
                    R.string.get_schedule_failed
                }
        }
    }
}
