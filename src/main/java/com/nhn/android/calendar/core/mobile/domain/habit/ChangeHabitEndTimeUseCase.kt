/*
 * Builds a copy of a habit event whose end time is replaced while the start stays the same. The
 * start is read in the app clock zone, and the new end is placed on the start's day. The end is
 * then adjusted so it falls after the start and no later than the next midnight. Both values are
 * written back in the event's start time zone. changeEndTime wraps execute in the UseCase Result.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.isOnOrAfter
import com.nhn.android.calendar.core.datetime.extension.toZone
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject

class ChangeHabitEndTimeUseCase @Inject constructor() :
    UseCase<ChangeHabitEndTimeUseCase.Parameters, EventData>() {
    fun changeEndTime(eventData: EventData, newEndTime: LocalTime): Result<EventData> {
        return invoke(parameters = Parameters(eventData, newEndTime))
    }

    override fun execute(parameters: Parameters): EventData {
        val zone = AppClock.zone
        val timeZone = ZoneId.of(parameters.eventData.event.startTimezone)

        val beforeStartDateTime = parameters.eventData.event.start.toZonedDateTime().toZone(zone).toLocalDateTime()

        // A midnight end means the end of the start day, so it becomes 00:00 of the next day
        // rather than 00:00 of the same day.
        var endDateTime = if (parameters.newEndTime == LocalTime.MIDNIGHT) {
            beforeStartDateTime.plusDays(1).withHour(0).withMinute(0)
        } else {
            beforeStartDateTime.withHour(parameters.newEndTime.hour).withMinute(parameters.newEndTime.minute)
        }
        // An end at or before the start is replaced by start plus one hour. A start of 22:00 with
        // an end of 21:00 gives 23:00, while a start of 23:30 gives 00:30 the next day.
        endDateTime = beforeStartDateTime.takeIf { it.isOnOrAfter(endDateTime) }?.plusHours(1) ?: endDateTime
        // An end that moves onto a later date is bounded to 00:00 of the next day, so the 00:30
        // case above becomes midnight.
        endDateTime = if (endDateTime.toLocalDate().isAfter(beforeStartDateTime.toLocalDate())) {
            beforeStartDateTime.plusDays(1).withHour(0).withMinute(0)
        } else {
            endDateTime
        }

        val newEventData = EventDataUtils.copyEventData(parameters.eventData)
        newEventData.event.start =
            DatetimeSupport.fromZonedDateTime(ZonedDateTime.of(beforeStartDateTime, zone).toZone(timeZone))
        newEventData.event.end =
            DatetimeSupport.fromZonedDateTime(ZonedDateTime.of(endDateTime, zone).toZone(timeZone))

        return newEventData
    }

    data class Parameters(
        val eventData: EventData,
        val newEndTime: LocalTime,
    )
}
