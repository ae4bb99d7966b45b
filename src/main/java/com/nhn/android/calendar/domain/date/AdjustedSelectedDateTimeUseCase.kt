/*
 * Moves a schedule detail argument's selected date onto a parent start datetime when one is given,
 * and otherwise returns the argument unchanged. adjust packs its two inputs into a Parameter and
 * hands it to invokeSafely, which leads to execute.
 */
package com.nhn.android.calendar.domain.date

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailArgument
import com.nhn.android.calendar.legacy.datetime.Datetime
import javax.inject.Inject

class AdjustedSelectedDateTimeUseCase @Inject constructor() :
    UseCase<AdjustedSelectedDateTimeUseCase.Parameter, ScheduleDetailArgument>() {
    data class Parameter(
        val parentStartDatetime: Datetime?,
        val argument: ScheduleDetailArgument,
    )

    override fun execute(parameters: Parameter): ScheduleDetailArgument {
        /**
         * A null parent start leaves the argument as it is, so adjustSelectedDate is only ever
         * called with a non-null datetime.
         */
        return if (parameters.parentStartDatetime != null) {
            parameters.argument.adjustSelectedDate(parameters.parentStartDatetime)
        } else {
            parameters.argument
        }
    }

    fun adjust(datetime: Datetime?, argument: ScheduleDetailArgument): Result<ScheduleDetailArgument> =
        invokeSafely(Parameter(datetime, argument))
}
