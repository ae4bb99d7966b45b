package com.nhn.android.calendar.core.mobile.domain.repeat.usecase

import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.google.ical.values.Weekday
import com.google.ical.values.WeekdayNum
import com.nhn.android.calendar.core.common.usecase.UseCase
import javax.inject.Inject

/**
 * RRule 유효성 검증을 담당하는 UseCase
 *
 * 지원하는 패턴:
 * 1. FREQ=DAILY + INTERVAL=1~999 (BYDAY, BYMONTH, BYMONTHDAY, BYSETPOS 지정 불가)
 *
 * 2. FREQ=WEEKLY:
 * - BYDAY=요일(SU,MO,TU,WE,TH,FR,SA) 형태로 배열 가능 (주차 표시 없음)
 *
 * 3. FREQ=MONTHLY - 3가지 패턴 지원:
 *    a) BYMONTHDAY=25 (숫자 1-31, 마지막날은 -1)
 *    b) BYDAY=+3TU (주간순서+요일)
 *       예외: 0주차 불가 (음수는 -1주차만 허용)
 *    c) BYSETPOS=3 + BYDAY=TU (양수 주간순서만 지원)
 *       예외: 0주차 불가 (음수 불가)
 *
 * 4. FREQ=YEARLY:
 *    a) BYMONTH=5 + BYMONTHDAY=25 (1월-12월 + 1-31(숫자) 또는 -1(마지막날), 1개씩)
 *       예외: 2월 30일, 2월 31일 등 해당 월에 없는 날짜 불가
 *    b) BYMONTH=5 + BYDAY=+3TU (월 + 주간순서+요일)
 *       예외: 0주차 불가 (음수는 -1주차만 허용)
 *    c) BYMONTH=5 + BYSETPOS=3 + BYDAY=TU (해당 월만 지정, 양수 주간순서만)
 *       예외: 0주차 불가 (음수 불가)
 *
 * 모든 패턴에서 UNTIL(날짜) 또는 COUNT(횟수)는 상호 배타적으로 1개씩만 지정 가능 (둘 다 지정되면 false)
 */
class ValidateRRuleUseCase @Inject constructor() : UseCase<String, Boolean>() {

    /**
     * 지원하는 요일인지 확인 (일~토)
     */
    private fun isSupportedWeekday(weekday: Weekday): Boolean {
        return weekday in listOf(
            Weekday.SU, Weekday.MO, Weekday.TU, Weekday.WE,
            Weekday.TH, Weekday.FR, Weekday.SA,
        )
    }

    /**
     * RRule 문자열을 RRule 객체로 변환하는 유틸 함수
     * @param rrule RRULE 문자열 (RRULE: 접두사 포함/미포함 모두 허용)
     */
    private fun toRRule(rrule: String): RRule {
        // Input may come with or without the RRULE: prefix. The prefix is added only when it is
        // missing.
        val ruleStr = if (!rrule.startsWith("RRULE:")) "RRULE:$rrule" else rrule
        return RRule(ruleStr)
    }

    /**
     * BYDAY 모든 요일이 지원되는 요일이고 숫자가 0인지 확인
     */
    private fun areAllWeekdaysValid(byDay: List<WeekdayNum>): Boolean {
        if (byDay.isEmpty()) return true
        // Weekly BYDAY entries must carry no ordinal: BYDAY=MO,WE passes, BYDAY=2MO fails. An
        // empty BYDAY passes.
        return byDay.all { it.num == 0 && isSupportedWeekday(it.wday) }
    }

    /**
     * Frequency.DAILY 규칙의 유효성 검증
     */
    private fun isValidDailyRule(rule: RRule): Boolean {
        val rruleString = rule.toIcal()
        // The interval is read only when INTERVAL appears in the serialized rule; otherwise 1 is
        // used, as RFC 5545 defines for an absent INTERVAL. The weekly, monthly and yearly checks
        // repeat this.
        val interval = if (!rruleString.contains("INTERVAL")) {
            1
        } else {
            rule.interval
        }

        // Daily allows INTERVAL up to 999, weekly and monthly up to 99, and yearly only 1.
        return interval in 1..999 &&
            rule.byDay.isEmpty() &&
            rule.byMonth.isEmpty() &&
            rule.byMonthDay.isEmpty() &&
            rule.bySetPos.isEmpty() &&
            isUntilOrCountExclusive(rule)
    }

    /**
     * UNTIL(until)과 COUNT(count)가 동시에 존재하지 않는지 확인
     */
    private fun isUntilOrCountExclusive(rule: RRule): Boolean {
        // Counts as exclusive when UNTIL is absent or COUNT is not positive, so a COUNT of 0 is
        // treated as unset.
        return rule.until == null || rule.count <= 0
    }

    /**
     * BYMONTH 값이 유효한지 확인
     */
    private fun areValidMonths(months: IntArray): Boolean {
        // Exactly one month in 1..12. An empty array or several months fail.
        if (months.isEmpty() || months.size != 1) return false
        return months.all { it in 1..12 }
    }

    /**
     * BYMONTHDAY 값이 유효한지 확인
     */
    private fun areValidMonthDays(monthDays: IntArray): Boolean {
        // An empty array fails. Several days may pass here, so monthly rules accept lists like
        // BYMONTHDAY=1,15,-1.
        if (monthDays.isEmpty()) return false
        return monthDays.all { day ->
            day == -1 || day in 1..31
        }
    }

    /**
     * Frequency.MONTHLY 규칙의 유효성 검증
     */
    private fun isValidMonthlyRule(rule: RRule): Boolean {
        val rruleString = rule.toIcal()
        val interval = if (!rruleString.contains("INTERVAL")) {
            1
        } else {
            rule.interval
        }

        if (interval !in 1..99) return false

        val hasByMonthDay = rule.byMonthDay.isNotEmpty()
        val hasByDay = rule.byDay.isNotEmpty()
        val hasBySetPos = rule.bySetPos.isNotEmpty()

        // Monthly branches: BYMONTHDAY alone, or BYDAY without BYMONTHDAY (BYSETPOS optional), or
        // nothing at all. BYSETPOS alone, or BYMONTHDAY mixed with BYDAY or BYSETPOS, falls to
        // else and is rejected.
        val isValidPattern = when {
            (hasByMonthDay && !hasByDay && !hasBySetPos) -> {
                areValidMonthDays(rule.byMonthDay)
            }

            (!hasByMonthDay && hasByDay) -> {
                isValidMonthlyWeekdayPosition(rule)
            }

            else -> {
                // 아무것도 지정되지 않은 경우
                !hasByMonthDay && !hasByDay && !hasBySetPos
            }
        }

        // Monthly rules reject any BYMONTH.
        return isValidPattern && rule.byMonth.isEmpty() && isUntilOrCountExclusive(rule)
    }

    /**
     * Frequency.MONTHLY의 요일 패턴 검증:
     * b) BYDAY=+3TU (주간순서+요일)
     * 예외: 0주차 불가 (음수는 -1주차만 허용)
     * c) BYSETPOS=3 + BYDAY=TU (양수 주간순서만 지원)
     * 예외: 0주차 불가 (음수 불가)
     */
    private fun isValidMonthlyWeekdayPosition(rule: RRule): Boolean {
        val byDay = rule.byDay
        val bySetPos = rule.bySetPos
        // With BYSETPOS, BYDAY must be one plain weekday and the position 1..5, e.g.
        // BYSETPOS=3;BYDAY=TU. Without it, the ordinal may be -1..5 except 0, e.g. +3TU or -1FR,
        // while -2MO fails.
        return if (bySetPos.isNotEmpty()) {
            byDay.size == 1 && bySetPos.size == 1 &&
                bySetPos[0] in 1..5 &&
                byDay[0].num == 0 && isSupportedWeekday(byDay[0].wday)
        } else {
            byDay.size == 1 &&
                byDay[0].num in -1..5 &&
                byDay[0].num != 0 &&
                isSupportedWeekday(byDay[0].wday)
        }
    }

    /**
     * Frequency별 규칙 유효성 검증
     */
    private fun isValidRuleByFrequency(rule: RRule): Boolean {
        // Any frequency other than these four, such as HOURLY, is rejected.
        return when (rule.freq) {
            Frequency.DAILY -> isValidDailyRule(rule)
            Frequency.WEEKLY -> isValidWeeklyRule(rule)
            Frequency.MONTHLY -> isValidMonthlyRule(rule)
            Frequency.YEARLY -> isValidYearlyRule(rule)
            else -> false
        }
    }

    /**
     * Frequency.WEEKLY 규칙의 유효성 검증
     */
    private fun isValidWeeklyRule(rule: RRule): Boolean {
        val rruleString = rule.toIcal()
        val interval = if (!rruleString.contains("INTERVAL")) {
            1
        } else {
            rule.interval
        }

        return interval in 1..99 &&
            rule.byMonth.isEmpty() &&
            rule.byMonthDay.isEmpty() &&
            rule.bySetPos.isEmpty() &&
            areAllWeekdaysValid(rule.byDay) &&
            isUntilOrCountExclusive(rule)
    }

    /**
     * BYMONTH과 BYMONTHDAY의 조합이 유효한지 확인
     */
    private fun isValidYearlyMonthDay(months: IntArray, monthDays: IntArray): Boolean {
        if (months.size != 1 || monthDays.size != 1) return false

        val month = months[0]
        val monthDay = monthDays[0]

        // Checks that the day exists in that month. BYMONTH=2;BYMONTHDAY=29 passes,
        // BYMONTH=2;BYMONTHDAY=30 and BYMONTH=4;BYMONTHDAY=31 fail.
        return when {
            // 특수값 -1 (마지막 날): 모든 월에서 유효
            monthDay == -1 -> true

            // 1-29일 (숫자)
            monthDay in 1..29 -> true

            // 30일: 2월 제외한 11개월에서만 유효
            monthDay == 30 -> month != 2

            // 31일: 31일이 있는 월에서만 유효 (1,3,5,7,8,10,12월)
            monthDay == 31 -> month in setOf(1, 3, 5, 7, 8, 10, 12)

            // 그 외는 모두 무효
            else -> false
        }
    }

    /**
     * Frequency.YEARLY 규칙의 유효성 검증
     */
    private fun isValidYearlyRule(rule: RRule): Boolean {
        val rruleString = rule.toIcal()
        val interval = if (!rruleString.contains("INTERVAL")) {
            1
        } else {
            rule.interval
        }

        // INTERVAL은 1만 지원
        if (interval != 1) return false

        // 패턴별 필드 존재 여부 확인
        val hasByMonth = rule.byMonth.isNotEmpty()
        val hasByMonthDay = rule.byMonthDay.isNotEmpty()
        val hasByDay = rule.byDay.isNotEmpty()
        val hasBySetPos = rule.bySetPos.isNotEmpty()

        // 상호 배타적 패턴 검증: 정확히 하나의 패턴만 형성 가능
        val isValidPattern = when {
            // a) 월 + 요일: 해당 월 + 요일/주차 패턴 (BYSETPOS 포함 가능)
            (hasByMonth && !hasByMonthDay && hasByDay) -> {
                // BYSETPOS may appear in this branch. Its limits are enforced by
                // isValidYearlyWeekdayPosition.
                areValidMonths(rule.byMonth) && isValidYearlyWeekdayPosition(rule)
            }

            // b) 월 + 날짜: 해당 월 + 해당 날짜 패턴
            (hasByMonth && hasByMonthDay && !hasByDay && !hasBySetPos) -> {
                areValidMonths(rule.byMonth) &&
                    areValidMonthDays(rule.byMonthDay) &&
                    isValidYearlyMonthDay(rule.byMonth, rule.byMonthDay)
            }

            // 아무것도 지정되지 않은 경우
            !hasByMonth && !hasByMonthDay && !hasByDay && !hasBySetPos -> true

            else -> false
        }

        return isValidPattern && isUntilOrCountExclusive(rule)
    }

    /**
     * 요일 검증을 위한 헬퍼 함수 (지원하는 요일만 허용)
     */
    private fun isValidYearlyWeekdayPosition(rule: RRule): Boolean {
        val byDay = rule.byDay
        val bySetPos = rule.bySetPos

        return if (bySetPos.isNotEmpty()) {
            byDay.size == 1 && bySetPos.size == 1 &&
                bySetPos[0] in 1..5 &&
                byDay[0].num == 0 &&
                isSupportedWeekday(byDay[0].wday)
        } else {
            byDay.size == 1 &&
                byDay[0].num in -1..5 &&
                byDay[0].num != 0 &&
                isSupportedWeekday(byDay[0].wday)
        }
    }

    /**
     * @param parameters RRULE 문자열 (RRULE: 접두사 포함/미포함 모두 허용)
     */
    override fun execute(parameters: String): Boolean {
        // 입력 검증: 빈 문자열이나 공백만 있는 경우 false 반환
        if (parameters.isBlank()) {
            return false
        }
        // Any exception from parsing or checking returns false instead of propagating.
        return try {
            val rule = toRRule(parameters)
            isValidRuleByFrequency(rule)
        } catch (e: Exception) {
            // RRule 파싱 실패시 false 반환
            false
        }
    }
}
