package com.nhn.android.calendar.core.ical.util

import net.fortuna.ical4j.model.Recur
import net.fortuna.ical4j.model.property.RRule

/**
 * RRULE 문자열을 처리하는 유틸리티
 */
object RRuleUtils {

    /**
     * The RRULE of recur. ical4j 3 leaves COUNT=-1 on a Recur once UNTIL is set (even to null), which
     * RRULE readers refuse beside UNTIL; that unset count is dropped, a count that was set stays.
     */
    @JvmStatic
    fun toRRule(recur: Recur): RRule =
        RRule(if (recur.count < 1) Recur.Builder(recur).count(null).build() else recur)

    /**
     * RRULE 의 UNTIL 의 시간만 설정한다.
     *
     * 기존 UNTIL 포맷을 유지하며 해당 UNTIL 의 값을 변경한다.(RRULE UNTIL = {4바이트 년}{2바이트 월}{2바이트 일}T{2바이트 시}{2바이트 분}{2바이트 초})
     * UNTIL 의 시, 분, 초를 `untilTime` 의 값으로 재설정한다.
     * 유효한 RRULE이 아닌 경우와 UNTIL 이 설정되지 않은 경우, UNTIL 의 날짜가 유효하지 않은 경우에는 원본 `rrule` 을 반환한다.
     *
     * @param rRule RRULE 문자열 ex. "RRULE:"
     * @param untilTime 시간대와 일광절약 등의 정보가 포함되지 않은 원본 시간({2바이트 시}{2바이트 분}{2바이트 초})
     * @return UNTIL 의 시간이 재설정된 RRULE 또는 원본 `rRule`
     */
    @JvmStatic
    fun toSafeUntilRRule(rRule: String, untilTime: String): String {

        val ruleValuePrefix = "RRULE:"

        if (!rRule.startsWith(ruleValuePrefix)) return rRule

        val ruleSplit: List<String> = rRule.substringAfter(ruleValuePrefix).split(";")

        var convertedRRule = ruleValuePrefix
        var untilExists = false

        ruleSplit.forEachIndexed { index, split ->

            if (!split.startsWith("UNTIL=")) {
                convertedRRule += split
                if (index != ruleSplit.size - 1) {
                    // add semicolon after split except last
                    convertedRRule += ";"
                }
                return@forEachIndexed
            }

            val untilValue = split.substringAfter("UNTIL=")
            // Only a date-only UNTIL is rewritten. One that already has a time, such as
            // 20240131T000000Z, leaves the rule unchanged.
            if (untilValue.length != 8) { // year + month + date(8 bytes)
                // validation failed
                return rRule
            }

            // "RRULE:FREQ=DAILY;UNTIL=20240131" with untilTime "235959" gives
            // "RRULE:FREQ=DAILY;UNTIL=20240131T235959;".
            convertedRRule += "UNTIL=${untilValue}T${untilTime};"

            untilExists = true
        }

        // Without any UNTIL part, the original string comes back.
        return if (untilExists) {
            convertedRRule
        } else {
            rRule
        }
    }
}
