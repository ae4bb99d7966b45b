/*
 * Splits one schedule into per-week pieces that lie within a requested date range. splitByWeek
 * first rejects schedules that lie wholly outside the range. splitIntoWeeks then walks forward one
 * week at a time from the later of the schedule start and the range start, and cuts each piece at
 * the week end or the schedule's display end. createWeekSchedule turns each date piece back into a
 * resource: date-only schedules get plain dates, and timed ones keep the original start time and
 * zone. Display ends are computed by GetDisplayEndDateTimeUseCase both for the whole schedule and
 * for each timed piece.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule

import com.nhn.android.calendar.core.datetime.extension.isOnOrBefore
import com.nhn.android.calendar.core.datetime.extension.isAfterDateTime
import com.nhn.android.calendar.core.datetime.extension.isBeforeDateTime
import com.nhn.android.calendar.core.datetime.extension.toLocalDate
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.extension.weekRange
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.domain.date.GetDisplayEndDateTimeUseCase
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import com.nhn.android.calendar.core.model.schedule.getEndDateTime
import com.nhn.android.calendar.core.model.schedule.getStartDate
import com.nhn.android.calendar.core.model.schedule.getStartDateTime
import com.nhn.android.calendar.core.model.schedule.isDateOnlyStart
import com.nhn.android.calendar.core.model.schedule.normalizeForDisplay

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.Temporal

import javax.inject.Inject

/**
 * 스케줄을 주간 단위로 분리한다.
 *
 * 여러 주에 걸치는 스케줄은 각 주마다 별도의 항목으로 생성된다.
 */
class SplitByWeekUseCase @Inject constructor(
    private val getDisplayEndDateTime: GetDisplayEndDateTimeUseCase,
) {
    /**
     * 스케줄을 주간 단위로 분리한다.
     *
     * @param resource 분리할 스케줄
     * @param range 대상 날짜 범위
     * @return 주간 단위로 분리된 스케줄 목록
     */
    fun splitByWeek(
        resource: SimpleScheduleResource,
        range: LocalDateRange,
    ): List<SimpleScheduleResource> {
        // A schedule that starts after the range's last day or ends before its first day yields no
        // pieces.
        if (isOutsideRange(resource, range)) {
            return emptyList()
        }

        return splitIntoWeeks(resource, range)
    }

    private fun isOutsideRange(
        resource: SimpleScheduleResource,
        range: LocalDateRange,
    ): Boolean = resource.start.isBeforeRangeStart(range) || resource.end.isAfterRangeEnd(range)

    /**
     * This is true when the receiver is later than range.end at END_OF_DAY, so isOutsideRange
     * applies it to the schedule start.
     */
    private fun Temporal.isBeforeRangeStart(range: LocalDateRange): Boolean =
        isAfterDateTime(range.end, LocalTimeSupport.END_OF_DAY)

    /**
     * This is true when the receiver is earlier than range.start at midnight, so isOutsideRange
     * applies it to the schedule end.
     */
    private fun Temporal.isAfterRangeEnd(range: LocalDateRange): Boolean =
        isBeforeDateTime(range.start, LocalTime.MIN)

    private fun splitIntoWeeks(
        resource: SimpleScheduleResource,
        range: LocalDateRange,
    ): List<SimpleScheduleResource> {
        var currentStart = clampedStartDate(resource, range)
        val scheduleDisplayEnd = resource.displayEndDate()
        // Only the first week comes from weekRange, and each later week is that one shifted with
        // plusWeeks.
        val rangeWeekRange = currentStart.weekRange()

        var weekRangeStart = rangeWeekRange.start
        var weekRangeEnd = rangeWeekRange.end
        val results = mutableListOf<SimpleScheduleResource>()
        // Example within one month: range 1..31, start 10, display end 16, first week 7..13. The
        // loop gives 10..13, then 14..16, and stops at 21 because 21 is past 16.
        while (currentStart.isOnOrBefore(scheduleDisplayEnd) && currentStart.isOnOrBefore(range.end)) {
            // A piece ends at its week end unless the schedule's display end comes first.
            val currentEnd = minOf(scheduleDisplayEnd, weekRangeEnd)

            results.add(resource.createWeekSchedule(LocalDateRange.of(currentStart, currentEnd)))

            weekRangeStart = weekRangeStart.plusWeeks(1)
            weekRangeEnd = weekRangeEnd.plusWeeks(1)
            // Every piece after the first starts on its week's first day, not on the schedule's
            // start date.
            currentStart = weekRangeStart
        }
        return results
    }

    private fun SimpleScheduleResource.displayEndDate(): LocalDate = getDisplayEndDateTime.getDisplayEnd(start, end).toLocalDate()

    private fun clampedStartDate(
        resource: SimpleScheduleResource,
        range: LocalDateRange,
    ): LocalDate {
        val resourceStart = resource.getStartDate()
        // If the dates are equal, range.start is returned, which is the same date.
        return if (resourceStart.isAfter(range.start)) resourceStart else range.start
    }

    private fun SimpleScheduleResource.createWeekSchedule(range: LocalDateRange): SimpleScheduleResource {
        val newStart: Temporal
        val newEnd: Temporal
        // A date-only schedule keeps LocalDate bounds, so it needs no time or zone.
        if (isDateOnlyStart) {
            newStart = range.start
        } else {
            val scheduleStart = getStartDateTime().toClockZone()
            // Every timed piece repeats the original start time on its own first day.
            newStart = ZonedDateTime.of(
                range.start,
                scheduleStart.toLocalTime(),
                scheduleStart.zone,
            )
        }

        if (isDateOnlyStart) {
            newEnd = range.end
        } else {
            // Example: a schedule from 10 09:00 to 16 18:00. Piece 10..13 ends at END_OF_DAY
            // because 13 END_OF_DAY is before 16 18:00. Piece 14..16 keeps 18:00.
            val scheduleEndTemporal = LocalDateTime.of(range.end, LocalTimeSupport.END_OF_DAY)
            val scheduleEnd = getEndDateTime().toClockZone()
            // 스케줄이 이 주 안에서 끝나면 원래 종료 시각을, 아니면 하루의 끝을 쓴다.
            val newEndTime = if (!scheduleEndTemporal.isBefore(scheduleEnd.toLocalDateTime())) {
                scheduleEnd.toLocalTime()
            } else {
                LocalTimeSupport.END_OF_DAY
            }

            val lastDayEnd = ZonedDateTime.of(
                range.end,
                newEndTime,
                scheduleEnd.zone,
            )

            // The piece end goes through the same display-end rule as the whole schedule, measured
            // from this piece's start.
            newEnd = getDisplayEndDateTime.getDisplayEnd(newStart, lastDayEnd)
        }

        // Only start and end are replaced, and all other fields come from normalizeForDisplay.
        return normalizeForDisplay().copy(
            start = newStart,
            end = newEnd,
        )
    }
}
