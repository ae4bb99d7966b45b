/*
 * Reads repeat settings from raw RRULE text by substring matching rather than by parsing the rule.
 * Two classifiers map a rule to a RepeatType, and only the anniversary path distinguishes the 100-
 * and 1000-day intervals. The weekly-day check first confirms a weekly rule through the
 * non-anniversary classifier, then tests a date against the rule's BYDAY weekdays using
 * RepetitionDayType.
 */
package com.nhn.android.calendar.ui.write.repetition

import com.nhn.android.calendar.model.type.RepeatType
import com.nhn.android.calendar.support.date.Datetime

object RepetitionUtils {

    private const val RRULE_PREFIX = "RRULE:"
    private const val FREQ_YEARLY = "FREQ=YEARLY"
    private const val FREQ_MONTHLY = "FREQ=MONTHLY"
    private const val FREQ_WEEKLY = "FREQ=WEEKLY"
    private const val FREQ_DAILY = "FREQ=DAILY"
    private const val INTERVAL_100 = "INTERVAL=100"
    private const val INTERVAL_1000 = "INTERVAL=1000"
    private const val BYDAY_PREFIX = "BYDAY="

    fun parseRepeatType(rRule: String): RepeatType {
        return when {
            // Checks run in order and the first match wins, so monthly and weekly rules fall back
            // to DAILY here.
            rRule.contains(FREQ_YEARLY) -> RepeatType.YEARLY
            rRule.contains(FREQ_DAILY) -> when {
                // "INTERVAL=1000" also contains "INTERVAL=100", so it is checked first
                rRule.contains(INTERVAL_1000) -> RepeatType.DAILY_1000
                rRule.contains(INTERVAL_100) -> RepeatType.DAILY_100
                else -> RepeatType.DAILY
            }
            else -> RepeatType.DAILY
        }
    }

    fun parseRepeatTypeWithAnniversary(rRule: String, isAnniversary: Boolean): RepeatType {
        if (isAnniversary) {
            // Only anniversaries go through the interval-aware classifier; other rules ignore
            // INTERVAL entirely.
            return parseRepeatType(rRule)
        }
        return when {
            rRule.contains(FREQ_YEARLY) -> RepeatType.YEARLY
            rRule.contains(FREQ_MONTHLY) -> RepeatType.MONTHLY
            rRule.contains(FREQ_WEEKLY) -> RepeatType.WEEKLY
            rRule.contains(FREQ_DAILY) -> RepeatType.DAILY
            else -> RepeatType.DAILY
        }
    }

    fun isNotMatchingDay(datetime: Datetime, rRule: String?): Boolean {
        return !matchesWeeklyDay(datetime, rRule)
    }

    fun matchesWeeklyDay(datetime: Datetime, rRule: String?): Boolean {
        // A null rule never matches, so isNotMatchingDay returns true for it.
        rRule ?: return false

        if (parseRepeatTypeWithAnniversary(rRule, false) != RepeatType.WEEKLY) {
            return false
        }

        // Strips the "RRULE:" prefix and splits the rule into parts; only the first part
        // containing "BYDAY=" is examined afterwards.
        val repeatOptions = rRule.trim()
            .removePrefix(RRULE_PREFIX)
            .split(";")
            .filter { it.contains(BYDAY_PREFIX) }

        if (repeatOptions.isEmpty()) {
            return false
        }

        // For example, "FREQ=WEEKLY;BYDAY=MO,WE" yields ["BYDAY=MO", "WE"], and the prefix is
        // removed from each item before lookup.
        val byDays = repeatOptions[0].split(",")
        byDays.forEach {
            // Codes that are not recognised resolve to Monday through findCalendarIndex.
            val dayIndex = RepetitionDayType.findCalendarIndex(it.removePrefix(BYDAY_PREFIX))
            if (datetime.dayOfWeek == dayIndex) {
                return true
            }
        }

        return false
    }
}
