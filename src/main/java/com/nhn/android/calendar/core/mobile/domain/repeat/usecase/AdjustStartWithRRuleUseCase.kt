/*
 * Moves a start date forward to the first date on or after it that a recurrence rule's pattern can
 * fall on, or leaves it unchanged when the rule's shape is not handled. execute normalizes and
 * parses the rule text, then adjustByFrequency sends it to a weekly, monthly or yearly helper.
 * Each helper picks one pattern by which BY-lists are non-empty and reads only the first element
 * of each list. Monthly and yearly helpers try the start's own month or year first, then step
 * forward until the SupportDateTime bounds, falling back to the original start.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase

import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.google.ical.values.Weekday
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.extension.isOnOrAfter
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters
import javax.inject.Inject

/**
 * RRULE 패턴에 맞게 시작 날짜를 조정하는 UseCase
 */
class AdjustStartWithRRuleUseCase @Inject constructor() : UseCase<AdjustStartWithRRuleUseCase.Parameters, LocalDate>() {

    /**
     * Input for execute; rrule may carry the "RRULE:" prefix or omit it.
     */
    data class Parameters(
        val start: LocalDate,
        val rrule: String,
    )

    fun adjustStart(
        start: LocalDate,
        rrule: String,
    ): Result<LocalDate> {
        /**
         * Passes the arguments through the base class invoke, so callers get a Result rather than
         * a bare date.
         */
        return invoke(Parameters(start, rrule))
    }

    override fun execute(parameters: Parameters): LocalDate {
        // Trimming comes before the prefix check so leading whitespace does not defeat it;
        // "FREQ=WEEKLY;BYDAY=MO" becomes "RRULE:FREQ=WEEKLY;BYDAY=MO".
        val rruleText = parameters.rrule.trim().let { text ->
            if (text.startsWith("RRULE:")) text else "RRULE:$text"
        }

        val rule = RRule(rruleText)
        return adjustByFrequency(rule, parameters.start)
    }

    private fun adjustByFrequency(
        rule: RRule,
        start: LocalDate,
    ): LocalDate {
        // Any frequency other than these three returns start unchanged.
        return when (rule.freq) {
            Frequency.WEEKLY -> adjustWeekly(rule, start)
            Frequency.MONTHLY -> adjustMonthly(rule, start)
            Frequency.YEARLY -> adjustYearly(rule, start)
            else -> start
        }
    }

    /** WEEKLY: byDay 요일과 시작일이 맞는지 확인, 안 맞으면 다음 유효 요일 */
    private fun adjustWeekly(
        rule: RRule,
        start: LocalDate,
    ): LocalDate {
        val byDays = rule.byDay
        if (byDays.isEmpty()) return start

        val startDayOfWeek = start.dayOfWeek
        // The order of BYDAY entries does not matter; only membership is tested.
        val targetDays = byDays.map { toDayOfWeek(it.wday) }

        if (startDayOfWeek in targetDays) return start

        // Walks day by day to the nearest listed weekday, e.g. a Wednesday start with BYDAY=MO,FR
        // gives the Friday two days later. No supported-range check is applied here.
        var candidate = start.plusDays(1)
        while (candidate.dayOfWeek !in targetDays) {
            candidate = candidate.plusDays(1)
        }
        return candidate
    }

    /** MONTHLY: 월일자, byDay+bySetPos, byDay 패턴별 조정 */
    private fun adjustMonthly(
        rule: RRule,
        start: LocalDate,
    ): LocalDate {
        return when {
            // Order matters: BYMONTHDAY wins over BYDAY, and BYDAY with BYSETPOS must be tested
            // before plain BYDAY, which would otherwise match first.
            rule.byMonthDay.isNotEmpty() -> adjustByMonthDay(rule, start)
            rule.byDay.isNotEmpty() && rule.bySetPos.isNotEmpty() ->
                adjustBySetPosInMonth(rule, start)
            rule.byDay.isNotEmpty() -> adjustByWeekdayInMonth(rule, start)
            else -> start
        }
    }

    /** byMonthDay 매칭: 이번 달 해당 일자가 시작일 이전이거나 없으면 그 일자가 있는 다음 달로 이동 */
    private fun adjustByMonthDay(
        rule: RRule,
        start: LocalDate,
    ): LocalDate {
        val targetDay = rule.byMonthDay[0]
        val startYearMonth = YearMonth.from(start)

        // Example: start 2024-01-31 with BYMONTHDAY=30 gives Jan 30, which is before start;
        // February 2024 has no 30th, so the result is 2024-03-30.
        val sameDay = resolveMonthDay(startYearMonth, targetDay)
        if (sameDay != null) {
            val sameMonth = startYearMonth.atDay(sameDay)
            if (sameMonth.isOnOrAfter(start)) return sameMonth
        }

        var nextMonth = startYearMonth.plusMonths(1)
        // Skips months too short to hold the day, such as a 31st in a 30-day month.
        while (resolveMonthDay(nextMonth, targetDay) == null) {
            nextMonth = nextMonth.plusMonths(1)
        }
        val result = nextMonth.atDay(resolveMonthDay(nextMonth, targetDay)!!)
        // Only the next-month result is range-checked; a same-month match returns without this
        // check.
        return if (result.isInSupportedRange()) result else start
    }

    /** byDay+bySetPos 매칭: bySetPos 위치의 byDay 요일 찾기 */
    private fun adjustBySetPosInMonth(
        rule: RRule,
        start: LocalDate,
    ): LocalDate {
        // BYSETPOS counts occurrences of this single weekday within the month, so
        // BYDAY=TU;BYSETPOS=-1 means the last Tuesday.
        val targetDay = toDayOfWeek(rule.byDay[0].wday)
        val setPos = rule.bySetPos[0]
        val startYearMonth = YearMonth.from(start)

        val sameMonth = nthWeekdayOfMonth(startYearMonth, targetDay, setPos)
        if (sameMonth != null && sameMonth.isOnOrAfter(start)) return sameMonth

        var nextMonth = startYearMonth.plusMonths(1)
        // Months without the requested occurrence, such as a fifth Tuesday, are skipped until a
        // month starts past the supported range.
        while (nextMonth.atDay(1).isInSupportedRange()) {
            val result = nthWeekdayOfMonth(nextMonth, targetDay, setPos)
            if (result != null) return result
            nextMonth = nextMonth.plusMonths(1)
        }
        return start
    }

    /** byDay만 매칭: n번째/마지막 해당 요일 찾기 */
    private fun adjustByWeekdayInMonth(
        rule: RRule,
        start: LocalDate,
    ): LocalDate {
        val wdNum = rule.byDay[0]
        val targetDay = toDayOfWeek(wdNum.wday)
        // num is the ordinal on the BYDAY entry, e.g. 2 for 2TU and -1 for -1FR; any other value
        // of zero or below returns start.
        val num = wdNum.num
        val startYearMonth = YearMonth.from(start)

        return when {
            num == -1 -> {
                val sameMonth = lastWeekdayOfMonth(startYearMonth, targetDay)
                if (sameMonth != null && sameMonth.isOnOrAfter(start)) return sameMonth
                val nextMonth = startYearMonth.plusMonths(1)
                // The return in the else branch leaves the whole function with start, not just
                // this when branch.
                val nextYearMonth = if (nextMonth.atDay(1).isInSupportedRange()) {
                    nextMonth
                } else {
                    return start
                }
                // Every month has a last occurrence of each weekday, so only the following month
                // is tried.
                lastWeekdayOfMonth(nextYearMonth, targetDay) ?: start
            }
            num > 0 -> {
                // Example: with 5FR, a start month holding only four Fridays yields null, so the
                // loop below looks for the next month with five.
                val sameMonth = nthWeekdayOfMonth(startYearMonth, targetDay, num)
                if (sameMonth != null && sameMonth.isOnOrAfter(start)) return sameMonth
                var nextMonth = startYearMonth.plusMonths(1)
                while (nextMonth.atDay(1).isInSupportedRange()) {
                    val result = nthWeekdayOfMonth(nextMonth, targetDay, num)
                    if (result != null) return result
                    nextMonth = nextMonth.plusMonths(1)
                }
                start
            }
            else -> start
        }
    }

    /** YEARLY: byMonth 월 유지, 월/주별-요일/패턴별 조정 */
    private fun adjustYearly(
        rule: RRule,
        start: LocalDate,
    ): LocalDate {
        // YEARLY rules without BYMONTH, or with BYMONTH alone, return start unchanged.
        return when {
            rule.byMonth.isNotEmpty() && rule.byMonthDay.isNotEmpty() ->
                adjustYearlyByMonthDay(rule, start)
            rule.byMonth.isNotEmpty() && rule.byDay.isNotEmpty() && rule.bySetPos.isNotEmpty() ->
                adjustYearlyBySetPos(rule, start)
            rule.byMonth.isNotEmpty() && rule.byDay.isNotEmpty() ->
                adjustYearlyByWeekday(rule, start)
            else -> start
        }
    }

    private fun adjustYearlyByMonthDay(
        rule: RRule,
        start: LocalDate,
    ): LocalDate {
        val month = rule.byMonth[0]
        val day = rule.byMonthDay[0]
        val startYear = start.year

        // The day is clamped to the month length so LocalDate.of accepts it, and the equality
        // check then rejects clamped dates. For example, Feb 29 in 2025 clamps to Feb 28 and
        // fails, so the loop goes on to 2028-02-29.
        val sameYearDate = LocalDate.of(startYear, month, day.coerceAtMost(YearMonth.of(startYear, month).lengthOfMonth()))
        if (sameYearDate.isOnOrAfter(start) && sameYearDate.monthValue == month && sameYearDate.dayOfMonth == day) {
            return sameYearDate
        }

        var year = startYear + 1
        // The bound is Jan 1 of each candidate year, not the candidate date itself.
        while (LocalDate.of(year, 1, 1).isInSupportedRange()) {
            val nextYearDate = LocalDate.of(year, month, day.coerceAtMost(YearMonth.of(year, month).lengthOfMonth()))
            if (nextYearDate.monthValue == month && nextYearDate.dayOfMonth == day) {
                return nextYearDate
            }
            year++
        }
        return start
    }

    private fun adjustYearlyBySetPos(
        rule: RRule,
        start: LocalDate,
    ): LocalDate {
        val month = rule.byMonth[0]
        val targetDay = toDayOfWeek(rule.byDay[0].wday)
        val setPos = rule.bySetPos[0]
        val startYear = start.year

        // The same-year date counts only if it is not before start; any later year's occurrence is
        // accepted without that test.
        val sameYearDate = nthWeekdayOfMonth(YearMonth.of(startYear, month), targetDay, setPos)
        if (sameYearDate != null && sameYearDate.isOnOrAfter(start)) {
            return sameYearDate
        }

        var year = startYear + 1
        while (LocalDate.of(year, 1, 1).isInSupportedRange()) {
            val result = nthWeekdayOfMonth(YearMonth.of(year, month), targetDay, setPos)
            if (result != null) return result
            year++
        }
        return start
    }

    private fun adjustYearlyByWeekday(
        rule: RRule,
        start: LocalDate,
    ): LocalDate {
        val month = rule.byMonth[0]
        val wdNum = rule.byDay[0]
        val targetDay = toDayOfWeek(wdNum.wday)
        val num = wdNum.num
        val startYear = start.year

        return when {
            num == -1 -> {
                // As in the monthly case, only the next year is tried, because a last weekday
                // always exists.
                val sameYearDate = lastWeekdayOfMonth(YearMonth.of(startYear, month), targetDay)
                if (sameYearDate != null && sameYearDate.isOnOrAfter(start)) {
                    return sameYearDate
                }
                // The range check uses Jan 1 of the next year rather than the resulting date.
                val nextYearDate = LocalDate.of(startYear + 1, 1, 1)
                if (nextYearDate.isInSupportedRange()) {
                    lastWeekdayOfMonth(YearMonth.of(startYear + 1, month), targetDay) ?: start
                } else {
                    start
                }
            }
            num > 0 -> {
                val sameYearDate = nthWeekdayOfMonth(YearMonth.of(startYear, month), targetDay, num)
                if (sameYearDate != null && sameYearDate.isOnOrAfter(start)) {
                    return sameYearDate
                }
                var year = startYear + 1
                // Skips years whose month lacks the nth weekday until Jan 1 leaves the supported
                // range.
                while (LocalDate.of(year, 1, 1).isInSupportedRange()) {
                    val result = nthWeekdayOfMonth(YearMonth.of(year, month), targetDay, num)
                    if (result != null) return result
                    year++
                }
                start
            }
            else -> start
        }
    }

    // 유틸리티

    private fun lastWeekdayOfMonth(yearMonth: YearMonth, dow: java.time.DayOfWeek): LocalDate? {
        // Steps back from the month's last day to the matching weekday; for January 2024, whose
        // 31st is a Wednesday, the last Monday is Jan 29.
        return yearMonth.atEndOfMonth().with(TemporalAdjusters.previousOrSame(dow))
    }

    private fun nthWeekdayOfMonth(yearMonth: YearMonth, dow: java.time.DayOfWeek, n: Int): LocalDate? {
        val firstDay = yearMonth.atDay(1)
        val firstOccurrence = firstDay.with(TemporalAdjusters.nextOrSame(dow))
        // For example, if the first occurrence is the 8th, n=5 gives the 36th, which lands in the
        // next month, so null is returned. An n of zero lands in an earlier month and is also
        // null. A negative n counts back from the last occurrence, so n=-1 is the last one.
        val result = if (n < 0) {
            // For negative n, it steps back from the last occurrence, so n=-2 gives the
            // second-to-last.
            yearMonth.atEndOfMonth().with(TemporalAdjusters.previousOrSame(dow)).plusWeeks((n + 1).toLong())
        } else {
            firstOccurrence.plusWeeks((n - 1).toLong())
        }
        return if (result.month == yearMonth.month) result else null
    }

    private fun resolveMonthDay(yearMonth: YearMonth, day: Int): Int? {
        val length = yearMonth.lengthOfMonth()
        // A negative day counts from the month's end: in a 30-day month, -1 gives 30 and -31 gives
        // 0, which becomes null.
        return if (day < 0) (length + 1 + day).takeIf { it >= 1 } else day.takeIf { it <= length }
    }

    private fun LocalDate.isInSupportedRange(): Boolean {
        // Both bounds are inclusive.
        return !isBefore(SupportDateTime.minLocalDate) &&
            !isAfter(SupportDateTime.maxLocalDate)
    }

    /**
     * Maps each of the seven library weekdays to its java.time equivalent so results can be
     * compared with LocalDate.dayOfWeek.
     */
    private fun toDayOfWeek(weekday: Weekday): java.time.DayOfWeek {
        return when (weekday) {
            Weekday.SU -> java.time.DayOfWeek.SUNDAY
            Weekday.MO -> java.time.DayOfWeek.MONDAY
            Weekday.TU -> java.time.DayOfWeek.TUESDAY
            Weekday.WE -> java.time.DayOfWeek.WEDNESDAY
            Weekday.TH -> java.time.DayOfWeek.THURSDAY
            Weekday.FR -> java.time.DayOfWeek.FRIDAY
            Weekday.SA -> java.time.DayOfWeek.SATURDAY
        }
    }
}
