/*
 * Reads repeat information out of RRULE text by plain substring matching rather than a full
 * parser. getRepeatType and parseRepeatType map the FREQ part, plus interval markers, to a
 * RepeatType. isRepeatedOnDay uses the lenient mapping to accept only weekly rules. It then checks
 * whether the Datetime's day of week appears in the first BYDAY list.
 */
package com.nhn.android.calendar.core.ical.naver

import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.core.model.repeat.RepeatType.DAILY
import com.nhn.android.calendar.core.model.repeat.RepeatType.DAILY_100
import com.nhn.android.calendar.core.model.repeat.RepeatType.DAILY_1000
import com.nhn.android.calendar.core.model.repeat.RepeatType.MONTHLY
import com.nhn.android.calendar.core.model.repeat.RepeatType.WEEKLY
import com.nhn.android.calendar.core.model.repeat.RepeatType.YEARLY
import com.nhn.android.calendar.core.model.repeat.RepetitionDayType
import com.nhn.android.calendar.legacy.datetime.Datetime

object RepetitionUtils {

    private const val rRulePrefix = "RRULE:"

    private const val yearlyRule = "FREQ=YEARLY"
    private const val monthlyRule = "FREQ=MONTHLY"
    private const val weeklyRule = "FREQ=WEEKLY"
    private const val dailyRule = "FREQ=DAILY"

    private const val interval100Rule = "INTERVAL=100"
    private const val interval1000Rule = "INTERVAL=1000"

    private const val bydayPrefix = "BYDAY="

    @JvmStatic
    fun getRepeatType(rRule: String, parseIcal: Boolean): RepeatType {
        if (parseIcal) {
            return parseRepeatType(rRule)
        }

        // Checks run in this order and the first match wins. Text with no recognised FREQ,
        // including an empty string, falls back to DAILY.
        return when {
            rRule.contains(yearlyRule) -> YEARLY
            rRule.contains(monthlyRule) -> MONTHLY
            rRule.contains(weeklyRule) -> WEEKLY
            rRule.contains(dailyRule) -> DAILY
            else -> DAILY
        }
    }

    /**
     * Only yearly and daily rules are told apart here. Monthly and weekly rules both fall through
     * to DAILY.
     */
    fun parseRepeatType(rRule: String): RepeatType {
        return when {
            rRule.contains(yearlyRule) -> YEARLY

            rRule.contains(dailyRule) -> {
                when {
                    // The 1000 check must come first, because text containing INTERVAL=1000 also
                    // contains INTERVAL=100 and would otherwise map to DAILY_100.
                    rRule.contains(interval1000Rule) -> DAILY_1000
                    rRule.contains(interval100Rule) -> DAILY_100
                    else -> DAILY
                }
            }

            else -> DAILY
        }
    }

    fun isNotRepeatedOnDay(datetime: Datetime, rRule: String?): Boolean = !isRepeatedOnDay(datetime, rRule)

    fun isRepeatedOnDay(datetime: Datetime, rRule: String?): Boolean {

        rRule ?: return false

        // The lenient mapping is needed because it is the one that can return WEEKLY;
        // parseRepeatType never does.
        val repeatType = getRepeatType(rRule, parseIcal = false)

        if (repeatType != WEEKLY) return false

        val splitRules = rRule.trim()
            .removePrefix(rRulePrefix)
            .split(";")

        // Any segment containing BYDAY= is kept, not only segments that start with it. Only the
        // first such segment is read below.
        val targetRule = splitRules.mapNotNull {
            it.takeIf { it.contains(bydayPrefix) }
        }

        if (targetRule.isEmpty()) return false

        // Only the first item still carries the prefix. For example, RRULE:FREQ=WEEKLY;BYDAY=MO,WE
        // gives BYDAY=MO and WE, and removePrefix turns these into MO and WE while leaving the
        // later items untouched.
        val stackedWeeklyDay = targetRule[0].split(",")

        stackedWeeklyDay.forEach { weeklyDay ->
            val repetition = RepetitionDayType.fromIcalDayOfWeek(weeklyDay.removePrefix(bydayPrefix))

            if (datetime.dayOfWeek == repetition) {
                return true
            }
        }

        return false
    }
}
