/*
 * Turns a habit event into a general timed repeating event. It copies the input, marks the copy
 * HABIT_GENERAL and moves the repeat end to the start's time of day. It then stores a rule rebuilt
 * by the injected rule-building use case. The result is a second copy whose notification list is
 * empty.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toZone
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject

class ChangeHabitToGeneralTimeEventUseCase @Inject constructor(
    private val createRRuleStringWithNewRepeatEndDateTimeUseCase: CreateRRuleStringWithNewRepeatEndDateTimeUseCase
) : UseCase<EventData, EventData>() {
    override fun execute(parameters: EventData): EventData {
        val appZoneId = AppClock.zone
        val timeZoneId = ZoneId.of(parameters.event.startTimezone)
        // Start and repeat end are both read in the app zone, so their date and time-of-day parts
        // can be combined below.
        val startDatetime = parameters.event.start.toZonedDateTime().toZone(appZoneId).toLocalDateTime()
        val repeatEndDateTime = parameters.event.repeatEndDate.toZonedDateTime().toZone(appZoneId).toLocalDateTime()
        val eventData = EventDataUtils.copyEventData(parameters).apply {
            event.scheduleType = ScheduleType.HABIT_GENERAL
        }

        // Works on a clone, or on a new Repetition when the input has none, so the input's
        // repetition object is not changed.
        val repetition = parameters.repetition?.clone() ?: Repetition()
        // The new end is the repeat end's date joined to the start's time in the app zone, then
        // converted to the event's zone: a start at 09:30 and an end on day D give D at 09:30.
        val rRuleString = createRRuleStringWithNewRepeatEndDateTimeUseCase.createRRuleWithNewEndDate(
            eventData = eventData,
            newRepeatEndDateTime = ZonedDateTime.of(
                LocalDateTime.of(
                    repeatEndDateTime.toLocalDate(),
                    startDatetime.toLocalTime()
                ),
                appZoneId
            ).toZone(timeZoneId)
        )

        repetition.apply {
            rrule = rRuleString
        }

        eventData.apply {
            // Same combined value as the rule's end, so the stored repeat end and the rule agree.
            event.repeatEndDate = DatetimeSupport.fromZonedDateTime(
                ZonedDateTime.of(
                    LocalDateTime.of(
                        repeatEndDateTime.toLocalDate(),
                        startDatetime.toLocalTime()
                    ),
                    appZoneId
                ).toZone(timeZoneId)
            )
            event.repetition = repetition
            setRepetition(repetition)
        }
        // Copied once more with no notifications.
        return EventDataUtils.copyEventData(eventData).apply {
            eventNotifications = arrayListOf()
        }
    }
}
