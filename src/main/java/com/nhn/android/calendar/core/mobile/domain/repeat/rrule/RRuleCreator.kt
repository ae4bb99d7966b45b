package com.nhn.android.calendar.core.mobile.domain.repeat.rrule

import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.google.ical.values.WeekdayNum
import com.nhn.android.calendar.core.mobile.domain.repeat.RepetitionUtils
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import java.text.ParseException

abstract class RRuleCreator<in T> {

    abstract fun buildRule(source: T): String

    @JvmName("normalizeRRuleOf")
    protected fun String.normalizeRRule(): String = normalizeRRule(this)

    @JvmName("stripMonthFieldsOf")
    protected fun String.stripMonthFields(): String = stripMonthFields(this)

    @JvmName("timeZoneParamOf")
    protected fun ScheduleType.timeZoneParam(timeZoneId: String): String = timeZoneParam(this, timeZoneId)

    /**
     * MONTHLY/YEARLY 규칙에서 단일 BYSETPOS 와 단일 요일 BYDAY(+0) 조합을
     * 하나의 BYDAY 로 합친다.
     *
     *    예:
     *      BYSETPOS=-1;BYDAY=SU → BYDAY=-1SU
     *      BYSETPOS=1;BYDAY=SU  → BYDAY=1SU
     *
     * 파싱에 실패하거나 위 조건에 맞지 않으면 원본 문자열을 그대로 반환한다.
     */
    fun normalizeRRule(rRuleStr: String): String {
        val rrule = try {
            RRule(rRuleStr.trim())
        } catch (parseError: ParseException) {
            // The input comes back untrimmed here, unlike the success path, which returns toIcal
            // output.
            return rRuleStr // 파싱 실패: no-op
        }
        if (rrule.freq == Frequency.MONTHLY || rrule.freq == Frequency.YEARLY) {
            // BYSETPOS가 단일인 경우만 이동 (MONTHLY/YEARLY 공통)
            val pos = rrule.bySetPos.takeIf { it.size == 1 } ?: return rRuleStr // no-op
            // BYDAY가 "요일1개"일 때만 보정
            val day = rrule.byDay.takeIf { it.size == 1 }?.get(0) ?: return rRuleStr // no-op

            // Only a bare weekday takes the position. A numbered day such as 2TU alongside
            // BYSETPOS is returned unchanged.
            if (day.num == 0) { // +0 + 요일 형태만 이동
                val updatedDay = WeekdayNum(pos[0], day.wday)
                // byDay 교체 & BYSETPOS 제거
                rrule.byDay.clear()
                rrule.byDay.add(updatedDay)
                // BYSETPOS is cleared so the position is not applied a second time once it lives
                // in BYDAY.
                rrule.bySetPos = intArrayOf() // 빈 배열 대입
            } else {
                // MONTHLY/YEARLY 모두: day.num != 0 (예: -1MO, 2TU 등) 인 경우 처리하지 않음
                return rRuleStr // no-op
            }
        }

        // Rules of other frequencies also reach here, so they come back as toIcal output rather
        // than as the input text.
        return rrule.toIcal()
    }

    protected fun timeZoneParam(scheduleType: ScheduleType, timeZoneId: String): String =
        when (scheduleType.isAllDaySchedule()) {
            true -> DATE_VALUE_PREFIX
            false -> timeZonePrefix(timeZoneId)
        }

    private fun timeZonePrefix(timeZoneId: String): String =
        buildString {
            // An empty id yields just ":", while "Asia/Seoul" yields ";TZID=Asia/Seoul:".
            if (timeZoneId.isNotEmpty()) {
                append(TZID_PREFIX)
                append(timeZoneId)
            }
            append(":")
        }

    /**
     * YEARLY 반복 RRULE에서 BYMONTH, BYMONTHDAY 구문을 제거한다.
     * YEARLY 가 아니면 앞뒤 공백만 제거해서 반환한다.
     */
    fun stripMonthFields(rRule: String): String {
        if (RepetitionUtils.toRepeatType(rRule) != RepeatType.YEARLY) return rRule.trim()

        val body = rRule.trim().removePrefix(RRULE_PREFIX)
        // For example, "RRULE:FREQ=YEARLY;BYMONTH=2;BYMONTHDAY=11" becomes "RRULE:FREQ=YEARLY".
        // The prefix is added back even if the input lacked it.
        val filtered = body.split(";")
            .filterNot { it.startsWith(BYMONTH) || it.startsWith(BYMONTHDAY) }

        return buildString {
            append(RRULE_PREFIX)
            filtered.forEachIndexed { i, part ->
                val isLast = (i == filtered.lastIndex)
                append(if (isLast) part else "$part;")
            }
        }
    }

    companion object {
        const val EXDATE = "EXDATE"
        const val TZID_PREFIX = ";TZID="
        const val DATE_VALUE_PREFIX = ";VALUE=DATE:"
        const val RRULE_PREFIX = "RRULE:"
        const val BYMONTH = "BYMONTH"
        const val BYMONTHDAY = "BYMONTHDAY"
    }
}
