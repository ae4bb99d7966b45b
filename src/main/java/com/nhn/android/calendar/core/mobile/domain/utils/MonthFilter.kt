package com.nhn.android.calendar.core.mobile.domain.utils

import com.nhn.android.calendar.core.datetime.extension.isAfterDateTime
import com.nhn.android.calendar.core.datetime.extension.isBeforeDateTime
import com.nhn.android.calendar.core.datetime.extension.isOnOrBefore
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.extension.toLocalTemporal
import com.nhn.android.calendar.core.datetime.extension.weekRange
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.datetime.util.DisplayDateUtils
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.legacy.model.db.event.SimpleEvent
import timber.log.Timber
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.Temporal

/**
 * Splits a SimpleEvent into one MonthSchedule per calendar week that it covers inside a month
 * search range.
 */
object MonthFilter {

    /**
     * 일정의 Object 역할을 할 MonthSchedule 로 변경
     *
     * @receiver 넘어온 이벤트
     * @param range 주단위로 분할된 날짜 범위
     * @return 생성한 MonthSchedule
     */
    private fun SimpleEvent.buildSchedule(range: LocalDateRange): MonthSchedule {
        // All-day segments take the segment's own first day. Timed segments keep the event's clock
        // time and zone, moved onto that first day.
        val originStart: Temporal = if (this.isAllDay) {
            range.start
        } else {
            val originStartTime = this.startDateTime.toClockZone()
            ZonedDateTime.of(range.start, originStartTime.toLocalTime(), originStartTime.zone)
        }

        val originEnd: Temporal = if (this.isAllDay) {
            range.end
        } else {
            // 종료일이 현재 주단위 날짜 안에 포함되지 않는 경우 시간은 종료시간으로 대체한다.
            // 종일 일정은 시간이 없기 때문
            val endOfTheDay = LocalDateTime.of(range.end, LocalTimeSupport.END_OF_DAY)
            val zonedEndTime = this.endDateTime.toClockZone()
            // If the event ends after this segment's last day, the segment closes at END_OF_DAY.
            // Otherwise the event's own end time is kept on that day.
            val originEndTime = if (endOfTheDay.isBefore(zonedEndTime.toLocalDateTime())) {
                LocalTimeSupport.END_OF_DAY
            } else {
                zonedEndTime.toLocalTime()
            }
            DisplayDateUtils.getDisplayEnd(
                originStart,
                ZonedDateTime.of(range.end, originEndTime, zonedEndTime.zone),
            )
        }

        // Zoned start and end are turned into local temporals with toLocalTemporal. Other temporal
        // types pass through unchanged.
        val start = this.start.let { if (it is ZonedDateTime) it.toLocalTemporal() else it }
        val end = this.end.let { if (it is ZonedDateTime) it.toLocalTemporal() else it }

        // isDays is true when the date of getDisplayEnd(start, end) is later than the start
        // date, judged on the whole event rather than on this segment.
        return MonthSchedule(
            start = start,
            end = DisplayDateUtils.getDisplayEnd(start, end),
            originStart = originStart,
            originEnd = originEnd,
            type = this.type,
            isDays = start.toLocalDateOption().isBefore(DisplayDateUtils.getDisplayEnd(start, end).toLocalDateOption()),
            content = this.content,
            isCompleted = this.isCompleted,
            colorId = this.colorId,
            stickerId = this.stickerId,
            createDate = this.createDateTime,
            zoneId = this.zoneId,
            isWaitSchedule = this.isMaster && this.isWait,
            eventId = this.eventId,
            place = this.place,
            calendarId = this.calendarId,
            subjectId = this.subjectId,
            schedulePath = this.schedulePath,
            recurrenceId = recurrenceId,
        )
    }

    /**
     * 월단위 설정에서 사용하는 이벤트의 표시 종료 일자 가져오기
     *
     * @return 이벤트의 표시 종료 일자
     */
    private fun SimpleEvent.getEventStartDate(): LocalDate {
        // This returns the date of the display end from getDisplayEnd, not the start date.
        val displayStart = DisplayDateUtils.getDisplayEnd(this.start, this.end)
        return displayStart.toLocalDateOption()
    }

    /**
     * 두 로컬 일자의 이전 일자 출력
     *
     * @param dateTime 기준 로컬 일자
     * @param dateTimeToCompare 비교할 로컬 일자
     * @return dateTime, dateTimeToCompare 중 이전 일자
     */
    private fun getBeforeDate(dateTime: LocalDate, dateTimeToCompare: LocalDate): LocalDate {
        // When both dates are equal, dateTime is returned.
        return if (dateTimeToCompare.let { dateTimeToCompare < dateTime }) {
            dateTimeToCompare
        } else {
            dateTime
        }
    }

    /**
     * 이벤트 표시 종료일과 검색 범위 종료일 중 이른 일자
     *
     * @param range 검색 날짜 범위
     * @return 분할을 마칠 일자
     */
    private fun SimpleEvent.clampStartDate(range: LocalDateRange): LocalDate {
        // The earlier of the event's display end date and range.end, used as the last day to
        // split.
        return getEventStartDate().let { startDate ->
            if (startDate.isBefore(range.end)) startDate else range.end
        }
    }

    /**
     * 이벤트 시작일과 검색 범위 시작일 중 늦은 일자
     *
     * @param range 검색 날짜 범위
     * @return 분할을 시작할 일자
     */
    private fun SimpleEvent.clampEndDate(range: LocalDateRange): LocalDate {
        // The later of the event's start date and range.start, used as the first day to split.
        return this.startDate.let { endDate ->
            if (endDate.isAfter(range.start)) endDate else range.start
        }
    }

    /**
     * 이벤트 시작 일시가 주어진 범위 종료일 이후인지 판단
     *
     * @receiver 이벤트 시작 일시
     * @param range 검색 날짜 범위
     * @return 이벤트 시작 일시가 범위 종료일의 끝보다 이후인 경우 true
     */
    private fun Temporal.isBeforeRange(range: LocalDateRange): Boolean {
        // True when the temporal lies after END_OF_DAY on the range's last day.
        return this.isAfterDateTime(range.end, LocalTimeSupport.END_OF_DAY)
    }

    /**
     * 이벤트 종료 일시가 주어진 범위 시작일 이전인지 판단
     *
     * @receiver 이벤트 종료 일시
     * @param range 검색 날짜 범위
     * @return 이벤트 종료 일시가 범위 시작일의 시작보다 이전인 경우 true
     */
    private fun Temporal.isAfterRange(range: LocalDateRange): Boolean {
        // True when the temporal lies before midnight at the start of the range's first day.
        return this.isBeforeDateTime(range.start, LocalTime.MIN)
    }

    /**
     * 이벤트가 주어진 범위 밖에 있는지 판단
     *
     * @param range 검색 날짜 범위
     */
    private fun SimpleEvent.isOutOfRange(range: LocalDateRange): Boolean {
        // The event is outside the range when it starts after the range's last day or ends before
        // its first day.
        return this.start.isBeforeRange(range) || this.end.isAfterRange(range)
    }

    /**
     * 주단위로 일차를 나눈다.
     *
     * @return 주단위로 분할한 MonthSchedule 명세
     */
    private fun SimpleEvent.splitIntoWeeks(range: LocalDateRange): List<MonthSchedule> {
        var startTemporal = clampEndDate(range)
        val end = clampStartDate(range)
        // Week bounds come from the first day's weekRange. Later weeks are reached by adding whole
        // weeks, so every segment after the first starts on a week start.
        val currentWeekRange = startTemporal.weekRange()

        var currentWeekDateStart = currentWeekRange.start
        var currentWeekDateEnd = currentWeekRange.end

        val spanned = ArrayList<MonthSchedule>()
        // Example: an event on days 3 to 12, with weeks starting on days 1 and 8, gives the
        // segments 3–7 and 8–12.
        while (startTemporal.isOnOrBefore(end)) {
            if (!startTemporal.isOnOrBefore(currentWeekDateEnd)) {
                break
            }
            // Each segment ends at the week's last day or at the overall end, whichever comes
            // first.
            val newEnd = getBeforeDate(end, currentWeekDateEnd)
            val range = LocalDateRange.of(startTemporal, newEnd)
            spanned.add(buildSchedule(range))
            currentWeekDateStart = currentWeekDateStart.plusWeeks(1)
            currentWeekDateEnd = currentWeekDateEnd.plusWeeks(1)
            startTemporal = currentWeekDateStart
        }

        return spanned
    }

    /**
     * 일정을 주단위로 나눈다.
     *
     * @param searchRange 월간 달력에서 검색 범위
     */
    fun SimpleEvent.splitByWeek(searchRange: LocalDateRange): List<MonthSchedule> {
        // Events wholly outside the search range give an empty list before any splitting.
        if (this.isOutOfRange(searchRange)) {
            return emptyList()
        }
        return try {
            splitIntoWeeks(searchRange)
        } catch (e: OutOfMemoryError) {
            Timber.i(
                e,
                """
				|[SplitByWeek] 주단위 분할 중 OutOfMemory 발생
				|  - eventId: ${this.eventId}
				|  - content: ${this.content}
				|  - event.start: ${this.start}
				|  - event.end: ${this.end}
				|  - isRepeat: ${this.hasRepeatRule}
				|  - rrule: ${this.rrule}
				|  - searchRange: ${searchRange.start} ~ ${searchRange.end}
				""".trimMargin(),
            )
            throw e
        }
    }

}
