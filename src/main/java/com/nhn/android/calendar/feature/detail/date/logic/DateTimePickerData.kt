/*
 * Holds the start and end date-times, lunar type and schedule type that a date-time picker edits,
 * and answers ordering and matching questions about them. ALLDAY and ANNIVERSARY schedules compare
 * only calendar dates, while other schedules compare full instants. adjustedEnd uses the inclusive
 * ordering check to decide whether the end must be pushed past the start. matchesEvent converts
 * both ends through DatetimeSupport before comparing them with a stored Event.
 */
package com.nhn.android.calendar.feature.detail.date.logic

import com.nhn.android.calendar.core.common.support.EventWrapper
import com.nhn.android.calendar.core.datetime.extension.isEqualOrAfter
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.date.ui.DateTimeChangeEvent
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.event.Event
import java.time.LocalTime
import java.time.ZonedDateTime

data class DateTimePickerData(
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val lunarType: LunarType,
    val scheduleType: ScheduleType,
    val selectedTime: LocalTime? = null,
    val event: EventWrapper<DateTimeChangeEvent>? = null,
) {

    val eventDateType: EventDateType
        get() = EventDateType.get(lunarType.typeCode)

    // End date-time moved past the start when the start is not before it
    val adjustedEnd: ZonedDateTime
        get() = when {
            // For a timed schedule, start 10:00 with end 09:00 gives 11:00, and start 10:00 with
            // end 10:00 gives 10:05. For an all-day schedule whose end date is before the start
            // date, the start itself is returned.
            isStartAfterEndOrSame() -> {
                when {
                    isAllDayType() -> startDateTime.plusDays(0L)
                    startDateTime.isAfter(endDateTime) -> startDateTime.plusHours(1L)
                    startDateTime.isEqual(endDateTime) -> startDateTime.plusMinutes(minuteStep)
                    else -> endDateTime
                }
            }
            else -> {
                endDateTime
            }
        }

    fun getStartOrEndDateTime(isStart: Boolean): ZonedDateTime = if (isStart) {
        startDateTime
    } else {
        endDateTime
    }

    fun isStartAfterEnd(): Boolean = if (isAllDayType()) {
        startDateTime.toLocalDate().isAfter(endDateTime.toLocalDate())
    } else {
        startDateTime.isAfter(endDateTime)
    }

    fun isAllDayType(): Boolean = scheduleType == ScheduleType.ALLDAY || scheduleType == ScheduleType.ANNIVERSARY

    fun isAnniversary(): Boolean {
        return scheduleType == ScheduleType.ANNIVERSARY
    }

    /**
     * All four of start, end, date type and schedule type must be equal for a match.
     */
    fun matchesEvent(event: Event): Boolean {
        return event.start == DatetimeSupport.fromZonedDateTime(startDateTime) &&
            event.end == DatetimeSupport.fromZonedDateTime(endDateTime) &&
            event.dateType == eventDateType &&
            event.scheduleType == scheduleType
    }

    /**
     * For all-day schedules a start on the same date as the end does not count, so this returns
     * the same result as isStartAfterEnd.
     */
    fun isStartAfterEndOrSame(): Boolean = if (isAllDayType()) {
        startDateTime.toLocalDate().isAfter(endDateTime.toLocalDate())
    } else {
        startDateTime.isEqualOrAfter(endDateTime)
    }

    fun isLunar(): Boolean {
        return lunarType != LunarType.NOT_LUNAR
    }

    companion object {
        /**
         * This step is added only in adjustedEnd, when a timed start equals the end.
         */
        private const val minuteStep = 5L
    }
}
