/*
 * Moves a picker's start and end date-times into a chosen time zone and marks the result with a
 * TimeZone change event. Callers use changeTimeZone, which packs the data and zone into Parameters
 * and hands them to invokeSafely from the base UseCase, returning its Result, while execute builds
 * the new copy.
 */
package com.nhn.android.calendar.domain.date

import com.nhn.android.calendar.core.common.support.EventWrapper
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.extension.withZoneLocalTime
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData
import com.nhn.android.calendar.feature.detail.date.ui.DateTimeChangeEvent
import java.time.ZoneId
import javax.inject.Inject

class SetTimeZoneUseCase @Inject constructor() :
    UseCase<SetTimeZoneUseCase.Parameters, DateTimePickerData>() {

    fun changeTimeZone(data: DateTimePickerData, zoneId: ZoneId): Result<DateTimePickerData> {
        return invokeSafely(Parameters(data = data, zoneId = zoneId))
    }

    override fun execute(parameters: Parameters): DateTimePickerData {
        with(parameters.data) {
            // Both ends get the same zoneId, and the event is replaced so observers see a TimeZone
            // change; every other field comes unchanged from the input.
            return copy(
                startDateTime = startDateTime.withZoneLocalTime(parameters.zoneId),
                endDateTime = endDateTime.withZoneLocalTime(parameters.zoneId),
                event = EventWrapper(DateTimeChangeEvent.TimeZone),
            )
        }
    }

    data class Parameters(val data: DateTimePickerData, val zoneId: ZoneId)
}
