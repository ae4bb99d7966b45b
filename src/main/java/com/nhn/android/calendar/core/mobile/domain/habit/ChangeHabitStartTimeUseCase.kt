/*
 * Changes a habit's start time on its current day, keeping its length and shifting its repeat end
 * by the same amount. It follows the same route as the start-date change. Times are converted to
 * app-zone local date-times, the end and the repeat end are measured as millisecond gaps from the
 * start, and both are rebuilt from the new start. Results are capped at SupportDateTime's maximum,
 * converted back to the event's start timezone and written to a copy along with a rule rebuilt for
 * the new repeat end. Unlike the date change, the end may not run past the midnight that follows
 * the start.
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
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class ChangeHabitStartTimeUseCase @Inject constructor(
    private val createRRuleStringWithNewRepeatEndDateTimeUseCase: CreateRRuleStringWithNewRepeatEndDateTimeUseCase,
) : UseCase<ChangeHabitStartTimeUseCase.Parameters, EventData>() {

    data class Parameters(val eventData: EventData, val newStartTime: LocalTime)

    override fun execute(parameters: Parameters): EventData {
        val zoneId = AppClock.getZone()
        val eventZoneId = ZoneId.of(parameters.eventData.event.startTimezone)
        val startDateTime =
            parameters.eventData.event.start
                .toZonedDateTime()
                .toZone(zoneId)
                .toLocalDateTime()
        val endDateTime =
            parameters.eventData.event.end
                .toZonedDateTime()
                .toZone(zoneId)
                .toLocalDateTime()
        val repeatEndDateTime =
            parameters.eventData.event.repeatEndDatetime
                .toZonedDateTime()
                .toZone(zoneId)
                .toLocalDateTime()

        val durationMillis = startDateTime.until(endDateTime, ChronoUnit.MILLIS)
        val repeatDurationMillis = startDateTime.until(repeatEndDateTime, ChronoUnit.MILLIS)

        /**
         * Only hour and minute are replaced; the date, seconds and nanoseconds come from the old
         * start.
         */
        val newStartDateTime =
            startDateTime
                .withHour(parameters.newStartTime.hour)
                .withMinute(parameters.newStartTime.minute)
        var newEndDateTime = newStartDateTime.plus(durationMillis, ChronoUnit.MILLIS)
        /**
         * The repeat end moves by the same amount as the start: moving 09:00 to 14:00 puts it five
         * hours later, which can change its date.
         */
        val newRepeatEndDateTime = newStartDateTime.plus(repeatDurationMillis, ChronoUnit.MILLIS)

        /**
         * The cap runs first, so the day check below compares an end that is already bounded.
         */
        if (newEndDateTime.isAfter(SupportDateTime.maxLocalDateTime)) {
            newEndDateTime = LocalDateTime.of(SupportDateTime.maxLocalDate, LocalTimeSupport.END_OF_DAY)
        }

        /**
         * An end on a later date is cut to the midnight that starts the next day. A 3-hour habit
         * moved to 22:00 would end at 01:00 the next day, so it is shortened to end at 00:00,
         * which makes it 2 hours long.
         */
        if (newEndDateTime.toLocalDate().isAfter(newStartDateTime.toLocalDate())) {
            newEndDateTime = LocalDateTime.of(newStartDateTime.toLocalDate().plusDays(1), LocalTime.MIDNIGHT)
        }

        /**
         * Only the repeat end is capped here; unlike the end, it is not kept within one day.
         */
        val newRepeatEndDateTimeSafely =
            if (newRepeatEndDateTime.isAfter(SupportDateTime.maxLocalDateTime)) {
                LocalDateTime.of(SupportDateTime.maxLocalDate, LocalTimeSupport.END_OF_DAY)
            } else {
                newRepeatEndDateTime
            }

        val repetition = (parameters.eventData.repetition?.clone() ?: Repetition())
            .also {
                // Built from the original event data with the capped repeat end in the event zone,
                // matching repeatEndDatetime below.
                it.rrule = createRRuleStringWithNewRepeatEndDateTimeUseCase.createRRuleWithNewEndDate(
                    parameters.eventData,
                    ZonedDateTime.of(newRepeatEndDateTimeSafely, zoneId).toZone(eventZoneId),
                )
            }

        return EventDataUtils.copyEventData(parameters.eventData)
            .also {
                it.event.start =
                    DatetimeSupport.fromZonedDateTime(
                        ZonedDateTime.of(newStartDateTime, zoneId).toZone(eventZoneId),
                    )

                it.event.end =
                    DatetimeSupport.fromZonedDateTime(
                        ZonedDateTime.of(newEndDateTime, zoneId).toZone(eventZoneId),
                    )

                it.event.repeatEndDatetime =
                    DatetimeSupport.fromZonedDateTime(
                        ZonedDateTime.of(newRepeatEndDateTimeSafely, zoneId).toZone(eventZoneId),
                    )

                // Both references share the one cloned Repetition.
                it.event.repetition = repetition
                it.repetition = repetition
            }
    }

    fun changeStartTime(eventData: EventData, newStartTime: LocalTime): Result<EventData> =
        invoke(Parameters(eventData, newStartTime))
}
