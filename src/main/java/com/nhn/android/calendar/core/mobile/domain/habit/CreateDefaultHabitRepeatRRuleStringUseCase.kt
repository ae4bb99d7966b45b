/*
 * Produces the RRULE string for a default habit. The template's rule text is parsed, or a daily
 * rule with interval 1 is used if the text is null or fails to parse. UNTIL is then set to the
 * repeat end, and the rule is rendered and trimmed.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.datetime.extension.toUtc
import com.nhn.android.calendar.core.ical.util.DateTimes
import com.nhn.android.calendar.core.ical.util.RRuleUtils
import java.time.ZonedDateTime
import java.util.TimeZone
import javax.inject.Inject
import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.Recur

class CreateDefaultHabitRepeatRRuleStringUseCase @Inject constructor() {

    private fun parseRecur(rrule: String): Recur {
        return Recur(rrule)
    }

    /**
     * rrule 이 없거나 파싱할 수 없으면 매일 반복을 기본값으로 사용한다.
     */
    private fun parseRRuleOrDefault(rrule: String?): Recur {
        return runCatching { rrule?.let { parseRecur(it) } }
            .getOrNull()
            ?: Recur("FREQ=DAILY").apply { interval = 1 }
    }

    fun createRRuleString(rrule: String?, repeatEndDate: ZonedDateTime, isAllDay: Boolean): String {
        val recur = parseRRuleOrDefault(rrule)

        val endDateTimeMillis = repeatEndDate.toInstant().toEpochMilli()
        val timeZone = TimeZone.getTimeZone(repeatEndDate.zone.id)

        // All-day rules get a date-only UNTIL taken in repeatEndDate's own zone; timed rules get a
        // UTC date-time.
        recur.until = if (isAllDay) {
            Date(java.util.Calendar.getInstance(timeZone).apply { timeInMillis = endDateTimeMillis })
        } else {
            DateTimes.createDateTime(repeatEndDate.toUtc())
        }
        return RRuleUtils.toRRule(recur).toString().trim()
    }
}
