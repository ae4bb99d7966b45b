/*
 * Builds the RRULE text and the EXDATE line for a legacy Event. getRRule reads the repetition
 * rule, with month fields stripped for anniversaries. Both buildRule and createRecurrenceRule stop
 * early when this rule is empty. Otherwise, exception dates from RepeatEventDateTimeUtils are
 * joined into one EXDATE line. Timed events pass the rule through normalizeRRule, while all-day
 * events keep it as is.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat

import com.nhn.android.calendar.core.mobile.domain.repeat.rrule.RRuleCreator
import com.nhn.android.calendar.legacy.model.db.event.Event
import java.time.temporal.Temporal

/**
 * 레거시 [Event] 기반 반복 일정/습관 RRULE 및 EXDATE 문자열을 생성합니다.
 */
object RepeatExDateRRuleCreator : RRuleCreator<Event>() {

    /**
     * A missing repetition or rrule becomes an empty string, which callers treat as a
     * non-repeating event.
     */
    private fun getRRule(event: Event): String = (event.repetition?.rrule
        ?.let { rrule ->
            if (event.isAnniversary) {
                rrule.stripMonthFields()
            } else {
                rrule
            }
        } ?: "").trim()

    /**
     * With two dates, the result is EXDATE, then the zone parameter, then both formatted dates
     * joined by a comma, ending in CRLF. An empty list gives an empty string, so no blank line is
     * added.
     */
    fun buildExDateLine(exceptionDates: List<Temporal>, event: Event): String {
        return if (exceptionDates.isEmpty()) {
            ""
        } else {
            buildString {
                append("EXDATE")
                append(event.scheduleType.timeZoneParam(event.startTimezone))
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

    override fun buildRule(event: Event): String {
        val rRule = getRRule(event)
        if (rRule.isEmpty()) return ""
        val exceptionDates = RepeatEventDateTimeUtils.getEventExDates(event)
        val exDateLine = buildExDateLine(exceptionDates, event)
        // Ends with the rule followed by CRLF even when there are no exceptions.
        return (if (event.isAllDay) rRule else rRule.normalizeRRule()) + "\r\n" + exDateLine
    }

    /**
     * Returns the rule alone, the full text with the EXDATE line, and each exception formatted on
     * its own. A non-repeating event gives empty values throughout.
     */
    fun createRecurrenceRule(event: Event): RecurrenceRule {
        var rRule = getRRule(event)
        if (rRule.isEmpty()) return RecurrenceRule("", "", listOf())
        val exceptionDates = RepeatEventDateTimeUtils.getEventExDates(event)
        val exDateLine = buildExDateLine(exceptionDates, event)
        if (!event.isAllDay) rRule = rRule.normalizeRRule()

        return RecurrenceRule(
            rRule,
            "$rRule\r\n$exDateLine",
            exceptionDates.map { RepeatEventDateTimeUtils.formatExDate(it) },
        )
    }

}
