/*
 * Holds one schedule entry for the month view, keeping both original and displayed start and end
 * as Temporal values. Derived getters turn these into LocalDate or ZonedDateTime, adding the app
 * clock's zone and a start- or end-of-day time to date-only values. Other getters classify the
 * entry by its ScheduleType. The UiTheme members are answered directly from the entry's own
 * fields.
 */
package com.nhn.android.calendar.core.mobile.model.ui.month

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.mobile.model.ui.UiTheme
import com.nhn.android.calendar.core.model.annual.AnnualEventType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.Temporal

/**
 * Start and end values must be ZonedDateTime or LocalDate, because the date-time getters cast any
 * non-zoned value to LocalDate and would throw otherwise.
 */
data class MonthSchedule(
    val originStart: Temporal,
    val originEnd: Temporal,
    val start: Temporal,
    val end: Temporal,
    val type: ScheduleType,
    val isDays: Boolean,
    val content: String,
    val isCompleted: Boolean,
    val colorId: Int,
    val stickerId: Int,
    val createDate: LocalDateTime?,
    val zoneId: ZoneId,
    val isWaitSchedule: Boolean = false,
    val annualEventType: AnnualEventType? = null,
    val eventId: Long = UNSET_ID,
    val place: String = "",
    val calendarId: Long = UNSET_ID,
    val subjectId: Long = UNSET_ID,
    val schedulePath: String = "",
    val recurrenceId: String = ""
) : UiTheme {
    override val isLightTheme: Boolean get() = isWaitSchedule

    override val isHolidayVisible: Boolean get() = type == ScheduleType.DIARY

    override val isSundayRed: Boolean get() = isDays

    override val isSaturdayBlue: Boolean get() = isCompleted

    override val colorIndex: Int get() = colorId

    /**
     * A null annualEventType gives false.
     */
    override val isCustomTheme: Boolean get() = annualEventType?.isHoliday() ?: false

    override val scheduleType: ScheduleType get() = type

    // A date-only end is taken as the last moment of that day in the app's zone
    val originEndDateTime: ZonedDateTime
        get() = (originEnd as? ZonedDateTime)
            ?: ZonedDateTime.of(originEnd as LocalDate, LocalTime.MAX, AppClock.clock.zone)
    val endDate: LocalDate
        get() = end.toLocalDateOption()

    val originStartDate: LocalDate
        get() = originStart.toLocalDateOption()

    /**
     * A date-only start becomes midnight in the app clock's zone, not in zoneId.
     */
    val originStartDateTime: ZonedDateTime
        get() = (originStart as? ZonedDateTime)
            ?: ZonedDateTime.of(originStart as LocalDate, LocalTime.MIN, AppClock.clock.zone)

    val startDate: LocalDate
        get() = start.toLocalDateOption()

    val startDateTime: ZonedDateTime
        get() = (start as? ZonedDateTime)
            ?: ZonedDateTime.of(start as LocalDate, LocalTime.MIN, AppClock.clock.zone)

    /**
     * True for the ALLDAY type, or for any type when isDays is set.
     */
    val isAllDay: Boolean
        get() = type == ScheduleType.ALLDAY || isDays

    val isSpecialSchedule: Boolean
        get() = type !in listOf(ScheduleType.GENERAL, ScheduleType.HABIT_GENERAL) || isDays

    val isAnniversary: Boolean
        get() = type == ScheduleType.ANNIVERSARY

    val isSolarTerms: Boolean
        get() = type == ScheduleType.ANNUAL && annualEventType == AnnualEventType.SOLARTERMS

    val isTodo: Boolean
        get() = type == ScheduleType.TODO

    companion object {
        /**
         * Default for eventId, calendarId and subjectId when none is given.
         */
        private const val UNSET_ID = -1L
    }
}
