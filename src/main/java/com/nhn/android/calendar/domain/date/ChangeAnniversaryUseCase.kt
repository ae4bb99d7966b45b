/*
 * Switches date-time picker data between the anniversary and all-day schedule types.
 * changeAnniversary wraps its inputs in a Parameter for invokeSafely, which reaches execute.
 * Execute returns a copy that carries the new type and a matching DateTimeChangeEvent wrapped in
 * EventWrapper for the UI.
 */
package com.nhn.android.calendar.domain.date

import com.nhn.android.calendar.core.common.support.EventWrapper
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.extension.withDefaultLocalTime
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData
import com.nhn.android.calendar.feature.detail.date.ui.DateTimeChangeEvent
import javax.inject.Inject

class ChangeAnniversaryUseCase @Inject constructor() :
    UseCase<ChangeAnniversaryUseCase.Parameter, DateTimePickerData>() {
    data class Parameter(
        val data: DateTimePickerData,
        val isAnniversary: Boolean,
    )

    override fun execute(parameters: Parameter): DateTimePickerData {
        return if (parameters.isAnniversary) {
            // Setting anniversary collapses the range: the end becomes the start at its default
            // local time, so any earlier end is dropped.
            parameters.data.copy(
                endDateTime = parameters.data.startDateTime.withDefaultLocalTime(),
                scheduleType = ScheduleType.ANNIVERSARY,
                event = EventWrapper(DateTimeChangeEvent.Anniversary),
            )
        } else {
            // Turning anniversary off keeps both start and end as they are and only changes the
            // type and event to all-day.
            parameters.data.copy(
                scheduleType = ScheduleType.ALLDAY,
                event = EventWrapper(DateTimeChangeEvent.AllDay),
            )
        }
    }

    fun changeAnniversary(
        data: DateTimePickerData,
        isAnniversary: Boolean,
    ): Result<DateTimePickerData> {
        return invokeSafely(Parameter(data, isAnniversary))
    }
}
