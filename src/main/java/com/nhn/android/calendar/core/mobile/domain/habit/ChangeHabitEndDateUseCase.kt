/*
 * Builds a copy of a repeating habit event whose repetition ends on a new date while its start
 * stays the same. execute reads the start and current repeat end in the app clock zone, puts the
 * new date together with the old end's time of day, bounds the result, and regenerates the RRULE
 * through CreateRRuleStringWithNewRepeatEndDateTimeUseCase. Start, repeat end and repetition are
 * then written back in the event's own start time zone. changeEndDate wraps the call in the
 * UseCase Result.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toZone
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject

class ChangeHabitEndDateUseCase @Inject constructor(
    private val createRRuleStringWithNewRepeatEndDateTime: CreateRRuleStringWithNewRepeatEndDateTimeUseCase,
) : UseCase<ChangeHabitEndDateUseCase.Parameters, EventData>() {
    fun changeEndDate(eventData: EventData, newEndDate: LocalDate): Result<EventData> {
        return invoke(parameters = Parameters(eventData, newEndDate))
    }

    override fun execute(parameters: Parameters): EventData {
        val zone = AppClock.zone
        val timeZone = ZoneId.of(parameters.eventData.event.startTimezone)

        val beforeStartDateTime = parameters.eventData.event.start.toZonedDateTime().toZone(zone).toLocalDateTime()
        val beforeRepeatEndDateTime = parameters.eventData.event.repeatEndDatetime.toZonedDateTime()
            .toZone(zone).toLocalDateTime()

        // Keeps the previous end's time of day, so an old end at 23:59 and new date D give D at
        // 23:59.
        val newRepeatEndDateTime = LocalDateTime.of(parameters.newEndDate, beforeRepeatEndDateTime.toLocalTime())
        // If the start already lies after the requested end, the end is moved onto the start so
        // the repetition cannot end before it begins. Otherwise the requested end is used.
        val endDateTime = beforeStartDateTime
            .takeIf { it.isAfter(newRepeatEndDateTime) }?.plusDays(0) ?: newRepeatEndDateTime
        // Ends past SupportDateTime.maxLocalDateTime are replaced by the end of day of
        // SupportDateTime.maxLocalDate.
        val adjustEndDateTime = endDateTime.takeUnless { it.isAfter(SupportDateTime.maxLocalDateTime) }
            ?: LocalDateTime.of(SupportDateTime.maxLocalDate, LocalTimeSupport.END_OF_DAY)

        // Clones the existing repetition so the source EventData's repetition is not edited. A
        // missing repetition starts from a new Repetition.
        val repetition = parameters.eventData.repetition?.clone() ?: Repetition()
        repetition.rrule = createRRuleStringWithNewRepeatEndDateTime.createRRuleWithNewEndDate(
            parameters.eventData,
            ZonedDateTime.of(adjustEndDateTime, zone).toZone(timeZone),
        )

        val newEventData = EventDataUtils.copyEventData(parameters.eventData)
        newEventData.event.start =
            DatetimeSupport.fromZonedDateTime(ZonedDateTime.of(beforeStartDateTime, zone).toZone(timeZone))
        newEventData.event.repeatEndDatetime =
            DatetimeSupport.fromZonedDateTime(ZonedDateTime.of(adjustEndDateTime, zone).toZone(timeZone))
        // The event and the EventData are given the same repetition instance.
        newEventData.event.repetition = repetition
        newEventData.repetition = repetition

        return newEventData
    }

    data class Parameters(
        val eventData: EventData,
        val newEndDate: LocalDate,
    )
}
