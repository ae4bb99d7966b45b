/*
 * Expands a yearly lunar-calendar event into solar occurrences inside a search range.
 * searchOccurrences walks the lunar years from the event's starting lunar year up to
 * lastSearchLunarYear. For each year it rebuilds the same lunar month, day and leap flag, converts
 * that to a solar Datetime and reports it through a callback. The RRuleParser methods differ only
 * in what their callback collects. Excluded dates come from ScheduleBO and are compared as
 * formatted strings.
 */
package com.nhn.android.calendar.common.schedule.loader.repeat.parser

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.common.schedule.ScheduleSplitType
import com.nhn.android.calendar.common.schedule.loader.EventUiResourceCreator
import com.nhn.android.calendar.common.schedule.loader.repeat.RepeatEventDateTimeUtils
import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.model.type.EventDateType
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.date.DatetimeUtils
import com.nhn.android.calendar.support.date.LunarDatetime
import com.nhn.android.calendar.support.date.LunarDatetimeFactory
import com.nhn.android.calendar.support.date.SupportDateTime
import com.nhn.android.calendar.ui.schedule.UIEventResource
import java.util.TimeZone

class LunarRRuleParser : RRuleParser {

    /**
     * Created on first access through scheduleBO(), which only formatOccurrenceDates calls, and
     * then reused for the life of this parser.
     */
    private val scheduleBOLazy = lazy { ScheduleBO() }

    /**
     * Upper bound for the year loop, taken from the maximum supported solar year rather than from
     * today's date.
     */
    private val currentYear = SupportDateTime.getSolarMaximum().year

    /**
     * 삭제 된 occurrence 들이 발생한 날짜를 스케줄의 id 를 기준으로 가져온다.
     *
     * 이 날짜들은 해당 스케줄의 occurrence 반복 판단시 사용 된다.
     *
     * @return 날짜 문자열 리스트. 없을 경우 빈 리스트 반환.
     */
    private fun formatOccurrenceDates(event: Event): List<String> {
        val result = mutableListOf<String>()
        val dates = scheduleBO().getRecurrenceExceptions(event.eventId)
        if (dates.isEmpty()) {
            return result
        }

        // isExcluded formats with the same pattern, so both sides are written alike and contains()
        // can match them as plain strings.
        val datePattern = RepeatEventDateTimeUtils.getDatePattern(event)
        dates.forEach {
            result.add(it.toString(datePattern))
        }
        return result
    }

    private fun isExcluded(event: Event, exDateList: List<String>, convertedStartDatetime: Datetime): Boolean {
        val datePattern = RepeatEventDateTimeUtils.getDatePattern(event)
        val datetimeStartDateStr = convertedStartDatetime.clone().toString(datePattern)

        return exDateList.contains(datetimeStartDateStr)
    }

    private fun isRepeatForever(event: Event): Boolean {
        return SupportDateTime.isInfinite(event.repeatEndDate)
    }

    private fun isLeapMonth(datetime: Datetime): Boolean {
        val lunar = LunarDatetimeFactory.toLunar(datetime)
        return lunar.isLeap
    }

    private fun isInvalidLunarDate(nextLunarYear: Int, lunarMonthAtStart: Int, lunarDayAtStart: Int, leapAtStart: Boolean): Boolean {
        return !LunarDatetimeFactory.isValidDate(nextLunarYear, lunarMonthAtStart, lunarDayAtStart, leapAtStart)
    }

    @VisibleForTesting
    fun lastSearchLunarYear(event: Event): Int {
        if (isRepeatForever(event)) {
            return currentYear
        }

        val repeatEndYear = event.repeatEndDate.year

        if (repeatEndYear > currentYear) {
            return currentYear
        }

        return LunarDatetimeFactory.toLunar(event.repeatEndDate).year
    }

    fun searchOccurrences(
            event: Event,
            searchRange: DatetimeRange,
            callback: (DatetimeRange) -> Unit,
            onlyFirst: Boolean = false
    ) {
        val isAllDay = event.isAllDay
        // dayDiff serves all-day events, which end at the end of the day dayDiff days later;
        // duration, in milliseconds measured in the event's zone, serves timed events.
        val dayDiff = event.startDatetime.daysUntil(event.endDatetime)
        val duration = DatetimeUtils.millisBetweenWithZone(event.startDatetime, event.endDatetime, event.timeZone)

        val lunarAtStart = LunarDatetimeFactory.toLunar(event.startDatetime)
        val lunarYearAtStart = lunarAtStart.year
        val lunarMonthAtStart = lunarAtStart.month
        val lunarDayAtStart = lunarAtStart.day
        // The leap flag comes from the event's date type, not from lunarAtStart.
        val leapAtStart = event.dateType == EventDateType.LEAP

        val lastSearchYear = lastSearchLunarYear(event)

        val exDateList = formatOccurrenceDates(event)

        var parseCount = 0

        // If lastSearchYear is below the start's lunar year, the range is empty and nothing is
        // reported.
        for (nextLunarYear in lunarYearAtStart..lastSearchYear) {
            var validLunarDay = lunarDayAtStart

            // When the start's month and day do not exist in this lunar year, a 30th falls back to
            // the 29th only when the month's last day is exactly one less (30 - 29 = 1). Years
            // where isUnavailableDay holds, or where the gap is larger, produce no occurrence.
            if (isInvalidLunarDate(nextLunarYear, lunarMonthAtStart, lunarDayAtStart, leapAtStart)) {
                val isDateReduceToLeap = LunarDatetimeFactory.isUnavailableDay(nextLunarYear, lunarDayAtStart)
                if (isDateReduceToLeap) {
                    continue
                }

                val diffToLastDay = lunarDayAtStart - LunarDatetimeFactory.getLastDayOfMonth(nextLunarYear, lunarMonthAtStart, leapAtStart)

                // 그 달의 마지막 날보다 하루 큰 경우에만 하루 줄여서 사용한다.
                if (diffToLastDay == 1) {
                    validLunarDay = lunarDayAtStart - 1
                } else {
                    continue
                }
            }

            val nextLunar = LunarDatetime(nextLunarYear, lunarMonthAtStart, validLunarDay, leapAtStart)
            val nextSolar = LunarDatetimeFactory.toSolar(nextLunar)

            // Shifts the start one hour past the converted solar value; the leap-month check and
            // the exclusion check both use this shifted value.
            val startDatetimeTemp = nextSolar.plusHours(1)

            // 윤달 일정인데 해당 연도의 달이 윤달이 아니면 건너뛴다.
            if (leapAtStart && !isLeapMonth(startDatetimeTemp)) continue

            val endDatetimeTemp: Datetime = if (isAllDay) {
                startDatetimeTemp.plusDays(dayDiff).atEndOfDay()
            } else {
                startDatetimeTemp.plusMillis(duration)
            }

            // 예외 날짜는 제외
            if (isExcluded(event, exDateList, startDatetimeTemp)) continue

            // 인자로 받은 searchRange 내에 속하는 occurrence 만 포함 (아래 조건에 해당하는 occurrence 는 제외)
            if (startDatetimeTemp.isBefore(searchRange.start)) {
                continue
            }

            // Years only increase, so starts only increase, and the first start past
            // searchRange.end ends the loop. With onlyFirst, the loop also ends at the next
            // in-range candidate once one result has been emitted. Exclusion runs earlier, so an
            // excluded date never counts as that result.
            if (startDatetimeTemp.isAfter(searchRange.end) || shouldStop(onlyFirst, parseCount)) {
                break
            }

            callback(DatetimeRange(startDatetimeTemp, endDatetimeTemp))

            parseCount += 1
        }
    }

    override fun parseToDatetimeRange(event: Event, searchRange: DatetimeRange): DatetimeRange? {
        var dateTimeRange: DatetimeRange? = null
        // Keeps the single range that onlyFirst lets through, or null when no occurrence falls in
        // searchRange.
        searchOccurrences(event, searchRange, callback = { dateTimeRange = it }, onlyFirst = true)
        return dateTimeRange
    }

    override fun parseToDatetimeRanges(event: Event, searchRange: DatetimeRange): List<DatetimeRange> {
        val results = mutableListOf<DatetimeRange>()
        searchOccurrences(event, searchRange, callback = { results.add(it) })
        return results
    }

    override fun parseToEventResources(
            event: Event,
            searchRange: DatetimeRange,
            splitType: ScheduleSplitType
    ): List<UIEventResource> {
        val results = mutableListOf<UIEventResource>()
        searchOccurrences(event, searchRange, callback = {
            val eventCopy = event.clone().apply {
                startDatetime = it.start
                endDatetime = it.end
            }
            val uiResources = EventUiResourceCreator.splitEventUiResources(eventCopy, searchRange, splitType)
            results.addAll(uiResources)
        })
        return results
    }

    override fun parseToDatetimeRanges(event: Event, searchRange: DatetimeRange, timeZone: TimeZone): List<DatetimeRange> {
        // timeZone is not used; lunar occurrences come out the same as from the two-argument
        // overload.
        return parseToDatetimeRanges(event, searchRange)
    }

    private fun scheduleBO() = scheduleBOLazy.value

    /**
     * True once one occurrence has been emitted in onlyFirst mode.
     */
    private fun shouldStop(onlyFind: Boolean, parseCount: Int) = onlyFind && parseCount == 1
}
