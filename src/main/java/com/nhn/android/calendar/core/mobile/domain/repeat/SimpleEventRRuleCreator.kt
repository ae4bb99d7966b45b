/*
 * Builds the RRULE and EXDATE text for a SimpleEvent in the same way as the legacy Event creator.
 * The rrule is trimmed, with month fields stripped for anniversaries, and an empty rule produces
 * an empty result. Exception dates come from getSimpleEventExDates. Their EXDATE line takes its
 * zone parameter from the id of event.zoneId. Timed rules are normalized, while all-day rules stay
 * as stored.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat

import com.nhn.android.calendar.core.mobile.domain.repeat.rrule.RRuleCreator
import com.nhn.android.calendar.legacy.model.db.event.SimpleEvent
import java.time.temporal.Temporal

/**
 * [SimpleEvent] 및 관련 저장소 조회(예외 일자) 기반 반복 RRULE/EXDATE 문자열을 생성합니다.
 */
object SimpleEventRRuleCreator : RRuleCreator<SimpleEvent>() {

    private fun getRRule(event: SimpleEvent): String = event.rrule.let { rrule ->
            if (event.isAnniversary) {
                rrule.stripMonthFields()
            } else {
                rrule
            }
        }.trim()

    /**
     * Dates are comma-joined after the zone parameter and the line ends in CRLF. An empty list
     * returns an empty string so that no EXDATE line appears.
     */
    private fun buildExDateLine(exceptionDates: List<Temporal>, event: SimpleEvent): String {
        return if (exceptionDates.isEmpty()) {
            ""
        } else {
            buildString {
                append("EXDATE")
                append(event.type.timeZoneParam(event.zoneId.id))
                exceptionDates.forEachIndexed { index, date ->
                    if (index != 0) {
                        append(",")
                    }
                    append(RepeatEventDateTimeUtils.formatExDate(date))
                }
                append("\r\n")
            }
        }
    }

    /**
     * The output is the rule, then CRLF, then the EXDATE line if there are any exceptions.
     */
    override fun buildRule(event: SimpleEvent): String {
        val rRule = getRRule(event)
        if (rRule.isEmpty()) return ""
        val exceptionDates = RepeatEventDateTimeUtils.getSimpleEventExDates(event)
        val exDateLine = buildExDateLine(exceptionDates, event)
        return (if (event.isAllDay) rRule else rRule.normalizeRRule()) + "\r\n" + exDateLine
    }
}
