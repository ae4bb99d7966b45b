/*
 * Turns a habit into an all-day habit. The start keeps its app-zone date but takes its time from
 * LocalTimeSupport.ceilToHour(). The end is one hour later unless that crosses midnight. The
 * schedule type becomes HABIT_ALLDAY, and the repeat end moves to LocalTimeSupport.END_OF_DAY on
 * its own date. The rule is rebuilt from the updated copy, and that result is copied again with
 * its notifications emptied.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toZone
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject

class ChangeHabitToAllDayEventUseCase @Inject constructor(
    private val createRRuleStringWithNewRepeatEndDateTimeUseCase: CreateRRuleStringWithNewRepeatEndDateTimeUseCase,
) : UseCase<EventData, EventData>() {

    override fun execute(parameters: EventData): EventData {
        val defaultZoneId = AppClock.getZone()
        val eventZoneId = ZoneId.of(parameters.event.startTimezone)
        val startDateTime =
            parameters.event.start
                .toZonedDateTime()
                .toZone(defaultZoneId)
                .toLocalDateTime()
        val repeatEndDateTime =
            parameters.event.repeatEndDatetime
                .toZonedDateTime()
                .toZone(defaultZoneId)
                .toLocalDateTime()

        // The end is derived from the new start, not from the old end, so the old length is
        // dropped.
        val newStartDateTime = getAllDayStartDate(startDateTime)
        val newEndDateTime = getAllDayEndDate(newStartDateTime)

        return EventDataUtils.copyEventData(parameters)
            .also { eventData ->
                eventData.event.start = DatetimeSupport.fromZonedDateTime(
                    ZonedDateTime.of(newStartDateTime, defaultZoneId).toZone(eventZoneId),
                )
                eventData.event.end = DatetimeSupport.fromZonedDateTime(
                    ZonedDateTime.of(newEndDateTime, defaultZoneId).toZone(eventZoneId),
                )
                eventData.event.scheduleType = ScheduleType.HABIT_ALLDAY

                // The date is taken in the app zone but paired with END_OF_DAY directly in the
                // event zone, with no conversion between the two.
                val newRepeatEndDateTime =
                    ZonedDateTime.of(repeatEndDateTime.toLocalDate(), LocalTimeSupport.END_OF_DAY, eventZoneId)

                val repetition = (parameters.repetition?.clone() ?: Repetition())
                    .also {
                        // Receives the copy after start, end and schedule type were changed, but
                        // before repeatEndDatetime is replaced below.
                        it.rrule =
                            createRRuleStringWithNewRepeatEndDateTimeUseCase.createRRuleWithNewEndDate(
                                eventData,
                                newRepeatEndDateTime,
                            )
                    }

                eventData.event.repeatEndDatetime = DatetimeSupport.fromZonedDateTime(newRepeatEndDateTime)
                eventData.event.repetition = repetition

                eventData.repetition = repetition
            }
            .let { EventDataUtils.copyEventData(it) }
            .also {
                // 종일 이벤트 전환 시 알림 삭제
                it.eventNotifications = arrayListOf()
            }
    }

    /**
     * Discards the original time of day; only the date survives.
     */
    private fun getAllDayStartDate(originalStartDateTime: LocalDateTime): LocalDateTime =
        LocalDateTime.of(
            originalStartDateTime.toLocalDate(),
            LocalTimeSupport.ceilToHour(),
        )

    // 한 시간 뒤가 다음 날로 넘어가면 당일의 마지막 시각으로 맞춘다
    private fun getAllDayEndDate(startDateTime: LocalDateTime): LocalDateTime {
        val endDateTime = startDateTime.plusHours(1)
        // A start of 14:00 gives an end of 15:00. A start of 23:00 plus one hour lands on 00:00 of
        // the next day, so the end becomes END_OF_DAY of the start date instead.
        return if (startDateTime.toLocalDate() == endDateTime.toLocalDate()) {
            endDateTime
        } else {
            LocalDateTime.of(startDateTime.toLocalDate(), LocalTimeSupport.END_OF_DAY)
        }
    }
}
