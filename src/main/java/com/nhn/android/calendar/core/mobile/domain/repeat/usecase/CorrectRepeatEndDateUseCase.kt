/*
 * Corrects a repeat end datetime against the start's time of day. If the start's time placed on
 * the end's date would fall after the end, the result moves back one day at the start's time;
 * otherwise the end is returned as given.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.legacy.datetime.Datetime

import javax.inject.Inject

class CorrectRepeatEndDateUseCase @Inject constructor() :
    UseCase<CorrectRepeatEndDateUseCase.Parameter, Datetime>() {

    data class Parameter(
        val startDatetime: Datetime,
        val repeatEndDatetime: Datetime,
    )

    fun correctRepeatEndDate(
        startDatetime: Datetime,
        repeatEndDatetime: Datetime,
    ): Result<Datetime> = invoke(Parameter(startDatetime, repeatEndDatetime))

    override fun execute(parameters: Parameter): Datetime {
        /**
         * Works on copies from clone(), and the result is cloned again, so the setters here never
         * act on the caller's objects.
         */
        val repeatEndDatetime = parameters.repeatEndDatetime.clone()
        val endDatetimeWithStartTime = parameters.startDatetime
            .clone()
            .setDateFrom(repeatEndDatetime)
        /**
         * Example: start at 09:00 and end on the 10th at 08:00 gives the 10th at 09:00, which is
         * after the end, so the result is the 9th at 09:00.
         */
        return if (endDatetimeWithStartTime.isAfter(repeatEndDatetime)) {
            endDatetimeWithStartTime
                .plusDays(-1)
                .setTimeFrom(parameters.startDatetime)
        } else {
            repeatEndDatetime
        }.clone()
    }
}
