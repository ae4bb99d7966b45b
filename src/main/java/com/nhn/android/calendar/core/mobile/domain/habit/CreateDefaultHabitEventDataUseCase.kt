/*
 * Builds the EventData for a new habit on a chosen date from an optional localized template,
 * filling any gaps with defaults. execute resolves the start time first and derives both the end
 * and the repeat end from it. It then asks CreateDefaultHabitRepeatRRuleStringUseCase for an RRULE
 * whose UNTIL is that repeat end. resolveScheduleType decides both the RRULE's all-day form and
 * the event's type, so the two agree. The event, its detail and the repetition all carry eventId
 * -1, and one Repetition instance is attached to both the event and the returned EventData.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.mobile.model.habit.LocalizedHabitTemplate
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CreateDefaultHabitEventDataUseCase @Inject constructor(
    private val repeatRRuleStringUseCase: CreateDefaultHabitRepeatRRuleStringUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<CreateDefaultHabitEventDataUseCase.Parameters, EventData>(dispatcher) {

    data class Parameters(
        val selectedDate: LocalDate,
        val habitTemplate: LocalizedHabitTemplate?,
        val habitCalendarId: Long,
    )

    /**
     * Adds one hour but never goes past the next midnight: 10:00 gives 11:00, while 23:30 would
     * give 00:30 the next day and is clamped to next-day 00:00.
     */
    private fun addOneHourWithinDay(time: LocalDateTime): LocalDateTime {
        val plusOneHour = time.plusHours(1)
        return if (plusOneHour.toLocalDate().isAfter(time.toLocalDate())) {
            LocalDateTime.of(time.toLocalDate().plusDays(1), LocalTime.MIDNIGHT)
        } else {
            plusOneHour
        }
    }

    private fun resolveEndDateTime(
        date: LocalDate,
        time: LocalDateTime,
        template: LocalizedHabitTemplate?,
    ): LocalDateTime {
        // A missing or unparsable end string (LocalTime.parse expects forms like 07:30) becomes
        // null here, which sends the code to the one-hour fallback instead of throwing.
        val endLocalTime = runCatching {
            template?.end?.let { LocalTime.parse(it) }
        }.getOrNull()
        return if (endLocalTime != null) {
            LocalDateTime.of(date, endLocalTime)
        } else {
            // end value 가 없는 경우, 1시간 더한다.
            addOneHourWithinDay(time)
        }
    }

    private fun createEvent(
        calendarId: Long,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        repeatEndDateTime: LocalDateTime,
        repetition: Repetition,
        template: LocalizedHabitTemplate?,
    ) = Event().apply {
        eventId = -1L
        this.calendarId = calendarId
        scheduleType = resolveScheduleType(template)
        content = template?.title ?: ""
        // With no template or no sticker, the sticker falls back to 501 and the title falls back
        // to an empty string.
        stickerId = template?.sticker ?: 501
        repeatCompositionType = RepeatCompositionType.REPEAT
        start = DatetimeSupport.toDatetime(startDateTime)
        end = DatetimeSupport.toDatetime(endDateTime)
        this.repeatEndDatetime = DatetimeSupport.toDatetime(repeatEndDateTime)
        startTimezone = AppClock.getZoneId()
        endTimezone = AppClock.getZoneId()
        this.repetition = repetition
    }

    private fun createEventDetail() = EventDetail().apply {
        eventId = -1L
        writer = AuthHelper.getAuth().userId
    }

    private fun createRepetition(
        time: LocalDateTime,
        template: LocalizedHabitTemplate?,
    ): Repetition {
        // The time argument is the repeat end, not the event start; it becomes the RRULE UNTIL in
        // the app clock zone, and a null template rrule leaves the default daily rule to the
        // helper.
        val rrule = template?.rrule
        val repeatRRule = repeatRRuleStringUseCase.createRRuleString(
            rrule = rrule,
            repeatEndDate = ZonedDateTime.of(time, AppClock.getZone()),
            isAllDay = resolveScheduleType(template).isAllDaySchedule(),
        )
        return Repetition().apply {
            eventId = -1L
            this.rrule = repeatRRule
        }
    }

    private fun resolveStartDateTime(date: LocalDate, template: LocalizedHabitTemplate?): LocalDateTime {
        // As with the end time, a bad start string is swallowed and the computed default start is
        // used instead.
        val startTime = runCatching {
            template?.start?.let { LocalTime.parse(it) }
        }.getOrNull()
        return LocalDateTime.of(date, startTime ?: getDefaultStartLocalTime())
    }

    private fun createNotifications(text: String?): ArrayList<EventNotification> {
        val notis = arrayListOf<EventNotification>()
        // Null or blank alarm text yields an empty list; otherwise one popup notification carries
        // the raw alarm text as its schedule time.
        if (!text.isNullOrBlank()) {
            EventNotification(
                scheduleTime = text,
                actionType = AlarmActionType.POPUP,
            ).also { notis.add(it) }
        }
        return notis
    }

    /**
     * A template lacking either start or end makes an all-day habit, while no template at all
     * gives a timed habit with the default start and a one-hour end.
     */
    private fun resolveScheduleType(template: LocalizedHabitTemplate?) = when {
        template == null -> ScheduleType.HABIT_GENERAL
        template.start.isNullOrEmpty() || template.end.isNullOrEmpty() -> ScheduleType.HABIT_ALLDAY
        else -> ScheduleType.HABIT_GENERAL
    }

    override suspend fun execute(parameters: Parameters): EventData {
        val startDateTime = resolveStartDateTime(parameters.selectedDate, parameters.habitTemplate)
        val endDateTime = resolveEndDateTime(parameters.selectedDate, startDateTime, parameters.habitTemplate)

        // The repeat end counts the start day itself: the default 30-day target gives 30 - 1 = 29,
        // so a habit starting on day 1 at 09:00 repeats until day 30 at 09:00.
        val period = (parameters.habitTemplate?.targetPeriod ?: 30).minus(1)
        val repeatEndDateTime = startDateTime.plusDays(period.toLong())

        val repetition = createRepetition(repeatEndDateTime, parameters.habitTemplate)
        val event = createEvent(
            calendarId = parameters.habitCalendarId,
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            repeatEndDateTime = repeatEndDateTime,
            repetition = repetition,
            template = parameters.habitTemplate,
        )
        val eventDetail = createEventDetail()
        val notifications = createNotifications(parameters.habitTemplate?.alarm)
        return EventData().apply {
            this.event = event
            this.eventDetail = eventDetail
            this.repetition = repetition
            this.eventNotifications = notifications
        }
    }

    /**
     * Packs the three arguments into Parameters and runs them through the base use case's invoke.
     */
    suspend fun createEventData(
        date: LocalDate,
        template: LocalizedHabitTemplate?,
        calendarId: Long,
    ) = invoke(
        Parameters(
            selectedDate = date,
            habitTemplate = template,
            habitCalendarId = calendarId,
        ),
    )

    private fun getDefaultStartLocalTime(): LocalTime {
        val nearestCloseHour = LocalTimeSupport.ceilToHour()
        // 자정인 경우 23:00 으로 설정.
        if (nearestCloseHour == LocalTime.MIDNIGHT) {
            return nearestCloseHour.minusHours(1)
        }
        return nearestCloseHour
    }
}
