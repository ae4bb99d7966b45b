/*
 * Builds the initial date-time picker data from a schedule's UI data. createDateTimePickerData
 * passes the item and date through invokeSafely to execute. Execute reads the event behind
 * eventDataRef and places its start and end in the event's start time zone. For a repeating
 * schedule whose edit type is not ALL, it narrows that range to the selected date. It then tags
 * the result with a DateCreated event.
 */
package com.nhn.android.calendar.domain.date

import com.nhn.android.calendar.core.common.support.EventWrapper
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData
import com.nhn.android.calendar.feature.detail.date.ui.DateTimeChangeEvent
import com.nhn.android.calendar.legacy.datetime.toZonedDateTimeAt
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject

class CreateDateTimePickerDataUseCase @Inject constructor() :
    UseCase<CreateDateTimePickerDataUseCase.Parameter, DateTimePickerData?>() {
    data class Parameter(
        val scheduleUiData: ScheduleUiData,
        val selectedDate: LocalDate?,
    )

    override fun execute(parameters: Parameter): DateTimePickerData? {
        return createPickerData(parameters.scheduleUiData, parameters.selectedDate)
    }

    fun createDateTimePickerData(
        item: ScheduleUiData,
        date: LocalDate?,
    ): Result<DateTimePickerData?> {
        return invokeSafely(Parameter(item, date))
    }

    private fun createPickerData(
        data: ScheduleUiData,
        date: LocalDate?,
    ): DateTimePickerData? {
        // The result is null when eventDataRef or its event is null.
        return data.eventDataRef?.event?.let {
            // Both start and end are placed in the start timezone. ZoneId.of throws if the id is
            // not a valid zone.
            val zone = ZoneId.of(it.startTimezone)
            var start = it.getStart().toZonedDateTimeAt(zone)
            var end = it.getEnd().toZonedDateTimeAt(zone)

            // Fit the range to the selected date unless all occurrences are edited
            if (date != null && data.isRepeat && data.editType != EditType.ALL) {
                val (adjustedStart, adjustedEnd) = ZonedDateTimeSupport.splitByDate(
                    start = start,
                    end = end,
                    date = date,
                )
                start = adjustedStart
                end = adjustedEnd
            }

            DateTimePickerData(
                startDateTime = start,
                endDateTime = end,
                lunarType = it.dateType.toLunarType(),
                scheduleType = it.scheduleType,
                event = EventWrapper(DateTimeChangeEvent.DateCreated),
            )
        }
    }
}
