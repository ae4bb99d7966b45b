package com.nhn.android.calendar.core.mobile.domain.repeat.usecase

import com.google.ical.values.DateTimeValueImpl
import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.google.ical.values.Weekday
import com.google.ical.values.WeekdayNum
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.extension.toLocalDate
import com.nhn.android.calendar.core.datetime.extension.toUtc
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.Temporal
import javax.inject.Inject

/**
 * AdjustRRuleUseCase
 * - RRULE 문자열을 시작일에 맞춰 보정한다.
 *
 * 동작 기준
 * - DAILY → 보정하지 않음
 * - WEEKLY → BYDAY 가 없으면 start 날짜의 요일을 추가
 * - MONTHLY → BYMONTHDAY/BYDAY 모두 없으면 start 날짜의 일자를 추가
 * - YEARLY → BYMONTH/BYMONTHDAY/BYDAY 모두 없으면 start 날짜의 월/일 추가,
 *            BYMONTH/BYMONTHDAY 가 없고 BYDAY 만 있으면 start 날짜의 월만 추가
 * - UNTIL 이 있고 start 가 ZonedDateTime 이면 start 의 시분초(UTC) 반영
 *
 * 예)
 * - YEARLY, start=02/11
 *   "FREQ=YEARLY" → "FREQ=YEARLY;BYMONTH=2;BYMONTHDAY=11"
 *   "FREQ=YEARLY;BYMONTH=2;BYMONTHDAY=15" → 그대로
 *   "FREQ=YEARLY;BYDAY=TU" → BYMONTH=2 추가
 */
class AdjustRRuleUseCase @Inject constructor() :
    UseCase<AdjustRRuleUseCase.Parameters, String>() {

    data class Parameters(
        val start: Temporal,
        val rrule: String,
    )

    override fun execute(parameters: Parameters): String {
        /**
         * Any other Temporal type fails here with IllegalArgumentException.
         */
        require(parameters.start is LocalDate || parameters.start is ZonedDateTime) {
            "start 는 종일 일정일때 LocalDate 시간일정일때 ZonedDateTime 로 전달해야 합니다."
        }
        require(parameters.rrule.isNotBlank()) { "rrule 이 비어있습니다." }

        val trimmed = parameters.rrule.trim()
        /**
         * The prefix is optional on input. It is added so both forms are parsed the same way.
         */
        val full = if (!trimmed.startsWith("RRULE:")) "RRULE:$trimmed" else trimmed
        return RRule(full).apply {
            applyFrequencyDefaults(this, parameters.start)
        }.toIcal()
    }

    /**
     * @param start LocalDate(종일) 또는 ZonedDateTime(시간일정)
     * @param rrule RRULE 문자열 (prefix 있어도/없어도 허용)
     */
    fun adjust(start: Temporal, rrule: String): Result<String> = invoke(
        Parameters(start = start, rrule = rrule),
    )

    private fun applyFrequencyDefaults(rule: RRule, start: Temporal) {
        when (rule.freq) {
            Frequency.WEEKLY -> setDefaultByDay(rule, start)
            Frequency.MONTHLY -> setDefaultByMonthDay(rule, start)
            Frequency.YEARLY -> setDefaultByMonthAndDay(rule, start)
            else -> {} // DAILY, SECONDLY, MINUTELY, HOURLY 등은 보정 없이 그대로
        }
        // This runs for every frequency, including DAILY, after the BY defaults have been set.
        setUntilTime(rule, start)
    }

    private fun setDefaultByMonthDay(rule: RRule, start: Temporal) {
        if (rule.byMonthDay.isEmpty() && rule.byDay.isEmpty()) {
            // A start on the 31st gives BYMONTHDAY=31. An existing BYDAY such as 2TU blocks the
            // default.
            rule.byMonthDay = intArrayOf(start.toLocalDate().dayOfMonth)
        }
    }

    private fun setDefaultByDay(rule: RRule, start: Temporal) {
        if (rule.byDay.isEmpty()) {
            // This only fills an empty BYDAY. An existing day list is kept even if it excludes the
            // start's weekday.
            val defaultDay = toWeekdayNum(start)
            val value: List<WeekdayNum> = listOf(defaultDay)
            rule.byDay = value
        }
    }

    private fun setDefaultByMonthAndDay(rule: RRule, start: Temporal) {
        val needMonth = rule.byMonth.isEmpty()
        val needDay = rule.byMonthDay.isEmpty()
        val hasByDay = rule.byDay.isNotEmpty()
        val startDate = start.toLocalDate()

        // When exactly one of BYMONTH or BYMONTHDAY is set, nothing is added, so
        // "FREQ=YEARLY;BYMONTHDAY=15" stays as is.
        if (needMonth && needDay && !hasByDay) {
            // 아무 지정도 없을 때만 월/일 모두 추가
            rule.byMonth = intArrayOf(startDate.monthValue)
            rule.byMonthDay = intArrayOf(startDate.dayOfMonth)
        } else if (needMonth && needDay && hasByDay) {
            // BYDAY가 있으니 day 는 건드리지 않고 BYMONTH만 보정
            rule.byMonth = intArrayOf(startDate.monthValue)
        }
    }

    private fun setUntilTime(rule: RRule, start: Temporal) {
        rule.until?.let { until ->
            if (start is ZonedDateTime) {
                // Only the time of day is taken from start, converted to UTC, and UNTIL keeps its
                // own date. A start at 09:30 +09:00 gives an UNTIL time of 00:30:00. A LocalDate
                // start leaves UNTIL untouched.
                val utcStart = start.toUtc()
                rule.until = DateTimeValueImpl(
                    until.year(),
                    until.month(),
                    until.day(),
                    utcStart.hour,
                    utcStart.minute,
                    utcStart.second,
                )
            }
        }
    }

    private fun toWeekdayNum(start: Temporal): WeekdayNum {
        val startDate = start.toLocalDate()

        val weekday = when (startDate.dayOfWeek) {
            DayOfWeek.SUNDAY -> Weekday.SU
            DayOfWeek.MONDAY -> Weekday.MO
            DayOfWeek.TUESDAY -> Weekday.TU
            DayOfWeek.WEDNESDAY -> Weekday.WE
            DayOfWeek.THURSDAY -> Weekday.TH
            DayOfWeek.FRIDAY -> Weekday.FR
            DayOfWeek.SATURDAY -> Weekday.SA
        }
        // Number 0 means every such weekday, not an nth occurrence.
        return WeekdayNum(0, weekday)
    }
}
