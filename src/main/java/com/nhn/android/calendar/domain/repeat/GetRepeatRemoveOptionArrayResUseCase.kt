/*
 * Chooses the string-array resource that lists removal options for a repeating event. A separate
 * array is used when the event's start falls on the date selected in the detail screen, or on
 * today when no date is selected. execute checks its input with require-style checks, and
 * getRemoveOptionArray routes it through invokeSafely into a Result.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailArgument
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import javax.inject.Inject

class GetRepeatRemoveOptionArrayResUseCase @Inject constructor() :
    UseCase<GetRepeatRemoveOptionArrayResUseCase.Parameters, Int>() {

    data class Parameters(
        val scheduleUiData: ScheduleUiData,
        val scheduleDetailArgument: ScheduleDetailArgument,
    )

    override fun execute(parameters: Parameters): Int {
        /**
         * A missing event, a non-repeating event or a null start each throws
         * IllegalArgumentException.
         */
        val event = parameters.scheduleUiData.eventData?.event
            ?: throw IllegalArgumentException("event must not be null")
        require(event.isRepeat) { "Only Repeat Event allowed" }
        val start = requireNotNull(
            event.start
        ) { "event start must not be null" }

        val basisDate = DatetimeSupport.fromLocalDate(parameters.scheduleDetailArgument.getSelectedDateOrToday()).formatIsoDate()

        /**
         * Both sides are reduced to ISO date strings, so the time of day is ignored.
         */
        return if (start.formatIsoDate() == basisDate) {
            R.array.schedule_remove_option_begin
        } else {
            R.array.schedule_remove_option
        }
    }

    fun getRemoveOptionArray(
        scheduleUiData: ScheduleUiData,
        scheduleDetailArgument: ScheduleDetailArgument,
    ): Result<Int> {
        return invokeSafely(Parameters(scheduleUiData, scheduleDetailArgument))
    }
}
