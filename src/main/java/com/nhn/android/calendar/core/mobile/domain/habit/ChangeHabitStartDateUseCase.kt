/*
 * Moves a habit to a new start date while keeping its time of day, its length and its distance to
 * the repeat end. Start, end and repeat end are first read as local date-times in the app zone
 * from AppClock. The gaps from the start to the end and to the repeat end are measured in
 * milliseconds, and both are reapplied from the new start. Results past SupportDateTime's maximum
 * are capped. Every value is then turned back into the event's start timezone and written to a
 * copy of the event data, together with a rule rebuilt by
 * CreateRRuleStringWithNewRepeatEndDateTimeUseCase.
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
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class ChangeHabitStartDateUseCase @Inject constructor(
    private val createRRuleStringWithNewRepeatEndDateTimeUseCase: CreateRRuleStringWithNewRepeatEndDateTimeUseCase,
) : UseCase<ChangeHabitStartDateUseCase.Parameters, EventData>() {

    data class Parameters(val eventData: EventData, val newStartDate: LocalDate)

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

        /**
         * Gaps are taken between local times, so a 09:00 to 10:30 event gives 5,400,000 ms, and a
         * repeat end 20 days after the old start lands 20 days after the new one.
         */
        val durationMillis = startDateTime.until(endDateTime, ChronoUnit.MILLIS)
        val repeatDurationMillis = startDateTime.until(repeatEndDateTime, ChronoUnit.MILLIS)

        /**
         * Only the date changes; the original local time, seconds included, is kept.
         */
        val newStartDateTime = LocalDateTime.of(parameters.newStartDate, startDateTime.toLocalTime())
        val newEndDateTime = newStartDateTime.plus(durationMillis, ChronoUnit.MILLIS)
        val newRepeatEndDateTime = newStartDateTime.plus(repeatDurationMillis, ChronoUnit.MILLIS)

        /**
         * Shifting forward can push values past the supported maximum; they are then pinned to the
         * maximum date at LocalTimeSupport.END_OF_DAY.
         */
        val newEndDateTimeSafely =
            if (newEndDateTime.isAfter(SupportDateTime.maxLocalDateTime)) {
                LocalDateTime.of(SupportDateTime.maxLocalDate, LocalTimeSupport.END_OF_DAY)
            } else {
                newEndDateTime
            }
        val newRepeatEndDateTimeSafely =
            if (newRepeatEndDateTime.isAfter(SupportDateTime.maxLocalDateTime)) {
                LocalDateTime.of(SupportDateTime.maxLocalDate, LocalTimeSupport.END_OF_DAY)
            } else {
                newRepeatEndDateTime
            }

        val repetition = (parameters.eventData.repetition?.clone() ?: Repetition())
            .also {
                // The rule gets the same capped repeat end, converted to the event zone, that is
                // stored in repeatEndDatetime below, so the two stay in step.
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
                        ZonedDateTime.of(newEndDateTimeSafely, zoneId).toZone(eventZoneId),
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

    fun changeStartDate(eventData: EventData, newStartDate: LocalDate): Result<EventData> =
        invoke(Parameters(eventData, newStartDate))
}
