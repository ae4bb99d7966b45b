/*
 * Models a habit event whose dates and times are stored in its own time zone string. The
 * zoned-time methods combine a stored date with startTime or endTime, or a default time when one
 * is null, in that zone. repeatRange, isVisibleInMonth and the local-time properties then shift
 * those values into the app clock zone with toClockZone. All-day habits keep their plain dates in
 * repeatRange.
 */
package com.nhn.android.calendar.core.mobile.model.habit

import com.nhn.android.calendar.core.datetime.extension.endOfMonth
import com.nhn.android.calendar.core.datetime.extension.firstDayOfMonth
import com.nhn.android.calendar.core.datetime.extension.isOnOrBefore
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.Temporal

data class Habit(
    val eventId: Long = NO_EVENT_ID,
    val schedulePath: String = "",
    val scheduleId: String = "",
    val scheduleType: ScheduleType = ScheduleType.HABIT_GENERAL,
    val calendarId: Long = -1,
    val categoryColorId: Int = CategoryColorType.COLOR_DEFAULT_ID,
    val title: String = "",
    val stickerId: Int = 501,
    val stickerPosition: Int = DEFAULT_INT_ZERO,
    val repeatEndDate: LocalDate = LocalDateSupport.today(),
    val lastSyncDatetime: String = "",
    val timeZone: String = "Asia/Seoul",
    val createDate: String = "",
    val eTag: String = "",
    val writerUuid: String = "",
    val statusCode: Int = DEFAULT_INT_ZERO,
    val rrule: String = "",

    val startDate: LocalDate = LocalDateSupport.today(),
    val startTime: LocalTime? = null,
    val endTime: LocalTime? = null,

    val sequence: Int = DEFAULT_INT_ZERO,
    val notification: EventNotification? = null,
    val reminderOptionValue: Any? = null,
) {
    val repeatRange: LocalDateRange
        get() {
            // A timed habit's range comes from app-zone datetimes, so its dates can differ from
            // the stored ones. For example, 01:00 in a zone nine hours ahead of the app zone falls
            // on the previous day.
            val range: Pair<Temporal, Temporal> = if (isAllDay()) {
                startDate to repeatEndDate
            } else {
                startDateTimeInAppZone() to repeatEndDateTimeInAppZone()
            }
            return LocalDateRange.fromPair(range)
        }

    private fun startDateTimeInAppZone(): ZonedDateTime = startZonedDateTime().toClockZone()

    private fun endDateTimeInAppZone(): ZonedDateTime = endZonedDateTime().toClockZone()

    private fun repeatEndDateTimeInAppZone(): ZonedDateTime = repeatEndZonedDateTime().toClockZone()

    fun isAllDay(): Boolean = scheduleType.isAllDaySchedule()

    /**
     * 습관 시작 시간
     */
    fun startZonedDateTime(): ZonedDateTime {
        // A null startTime falls back to ONE_AM. ZoneId.of throws if timeZone is not a valid zone
        // ID, and this holds for each zoned method here.
        return ZonedDateTime.of(
            startDate,
            startTime ?: LocalTimeSupport.ONE_AM,
            ZoneId.of(timeZone),
        )
    }

    /**
     * 습관 종료 시간
     */
    fun endZonedDateTime(): ZonedDateTime {
        // This builds the time on startDate's day, with END_OF_DAY standing in for a null endTime.
        return ZonedDateTime.of(
            startDate,
            endTime ?: LocalTimeSupport.END_OF_DAY,
            ZoneId.of(timeZone),
        )
    }

    /**
     * 습관 반복 종료 시간
     */
    fun repeatEndZonedDateTime(): ZonedDateTime {
        // This pairs repeatEndDate with the start time rather than the end time, so the repeat
        // range ends where the last occurrence starts.
        return ZonedDateTime.of(
            repeatEndDate,
            startTime ?: LocalTimeSupport.ONE_AM,
            ZoneId.of(timeZone),
        )
    }

    /**
     * The target month is visible from the start month through the repeat-end month. If repeats
     * end mid-March, the end bound becomes 31 March, so 1 March passes and 1 April fails.
     */
    fun isVisibleInMonth(firstDateOfTargetMonth: LocalDate): Boolean {
        val firstDayOfStartMonth: LocalDate = startDateTimeInAppZone().toLocalDate().firstDayOfMonth()
        val endOfRepeatMonth: LocalDate = repeatEndDateTimeInAppZone().toLocalDate().endOfMonth()
        val isInRepeatRange = firstDayOfStartMonth.isOnOrBefore(firstDateOfTargetMonth) &&
            firstDateOfTargetMonth.isBefore(endOfRepeatMonth)
        return isInRepeatRange
    }

    /**
     * These are null when the stored time is null; otherwise they give the app-zone clock time.
     */
    val startLocalTime: LocalTime?
        get() = startTime?.let { startDateTimeInAppZone().toLocalTime() }
    val endLocalTime: LocalTime?
        get() = endTime?.let { endDateTimeInAppZone().toLocalTime() }


    companion object {
        /**
         * This is the default eventId, a sentinel for a habit without an event ID.
         */
        const val NO_EVENT_ID: Long = -1L
        const val DEFAULT_INT_ZERO: Int = 0
        const val DEFAULT_ZERO: Int = 0
    }
}
