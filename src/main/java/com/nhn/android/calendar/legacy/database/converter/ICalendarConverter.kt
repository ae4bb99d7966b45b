/*
 * Turns an iCalendar RRULE string into a RecurrenceEvent. getRecurrence splits the rule on ';'
 * into NAME=value parts and reads FREQ, UNTIL, COUNT, BYDAY, BYMONTHDAY and INTERVAL into local
 * settings. It hands these, with the start date and the raw rule, to
 * RecurrenceBuilder.buildFromParts. parseWeekDays turns a BYDAY value into DayOfWeek flags.
 */
package com.nhn.android.calendar.legacy.database.converter

import com.nhn.android.calendar.core.mobile.model.ical.DayOfWeek
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.recurrence.RecurrenceBuilder
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent
import com.nhn.android.calendar.legacy.recurrence.RecurrenceOption
import com.nhn.android.calendar.legacy.recurrence.RecurrenceRange
import com.nhn.android.calendar.legacy.recurrence.RecurrenceType
import java.util.StringTokenizer

object ICalendarConverter {

    /**
     * Matches each two-letter code anywhere in the text, so ordinal prefixes still count; for
     * example "-1FR" sets friday, and "MO,WE" sets monday and wednesday only.
     */
    private fun parseWeekDays(days: String): DayOfWeek {
        return DayOfWeek().apply {
            if (days.contains("MO")) {
                monday = true
            }

            if (days.contains("TU")) {
                tuesday = true
            }

            if (days.contains("WE")) {
                wednesday = true
            }

            if (days.contains("TH")) {
                thursday = true
            }

            if (days.contains("FR")) {
                friday = true
            }

            if (days.contains("SA")) {
                saturday = true
            }

            if (days.contains("SU")) {
                sunday = true
            }
        }
    }

    @JvmStatic
    fun getRecurrence(repeatStartDate: Datetime, rrule: String): RecurrenceEvent {
        var interval = 1
        var week = DayOfWeek()
        // Stays THE_DAY unless BYDAY is present or a BYMONTHDAY value starts with "-1".
        var monthFreq : String? = RecurrenceOption.THE_DAY.toString()

        // Stays -1 unless FREQ is DAILY, WEEKLY, MONTHLY or YEARLY.
        var radioType = -1
        var endDate = RecurrenceRange.MAX_DATETIME
        // Stays -1 (no count limit) without COUNT, so an UNTIL date or an open end is not cut to
        // the first occurrence.
        var count = -1

        val tokenizer = StringTokenizer(rrule, ";")
        while (tokenizer.hasMoreTokens()) {
            val code = tokenizer.nextToken()
            // The name is the text before the first '=' and the value is everything after it, so
            // "BYDAY=1MO" gives "BYDAY" and "1MO".
            val separatorIndex = code.indexOf("=")
            val left = code.substring(0, separatorIndex)
            val right = code.substring(separatorIndex + 1, code.length)

            if (left == "FREQ") {
                if (right == "DAILY") {
                    radioType = RecurrenceType.DAY.toDB()
                } else if (right == "WEEKLY") {
                    radioType = RecurrenceType.WEEK.toDB()
                } else if (right == "MONTHLY") {
                    radioType = RecurrenceType.MONTH.toDB()
                } else if (right == "YEARLY") {
                    radioType = RecurrenceType.YEAR.toDB()
                }
            } else if (left == "UNTIL") {
                // UNTIL is read as a yyyyMMdd date and moved to the end of that day, so the limit
                // covers the whole day.
                endDate = Datetime(right, "yyyyMMdd")
                endDate.setEndOfDay()
            } else if (left == "COUNT") {
                count = Integer.parseInt(right)
            } else if (left == "BYDAY") {
                week = parseWeekDays(right)
                // This depends on FREQ having been read earlier in the string. For a weekly rule
                // the month option becomes null. Otherwise a "-1" prefix selects the last weekday
                // of the month, and any other value selects the nth weekday. If BYDAY comes before
                // FREQ=WEEKLY, radioType is still -1 here.
                monthFreq = if (RecurrenceType.WEEK.toDB() == radioType) {
                    null
                } else if (right.startsWith("-1")) {
                    RecurrenceOption.LAST_DAY_OF_WEEK.toString()
                } else {
                    RecurrenceOption.NTH_DAY_OF_WEEK.toString()
                }
            } else if (left == "BYMONTHDAY") {
                // Only a "-1" value changes the option; any other day number keeps THE_DAY.
                if (right.startsWith("-1")) {
                    monthFreq = RecurrenceOption.LAST_DAY.toString()
                }
            } else if (left == "BYYEARDAY" || left == "BYMONTH") {
                // nothing
            } else if (left == "INTERVAL") {
                // INTERVAL, like COUNT, must be a plain decimal integer for parseInt.
                interval = Integer.parseInt(right)
            }
        }

        // Checks the raw text, not the parsed names; for example "FREQ=DAILY;INTERVAL=2" gives
        // isNoEnd true with the end set to the maximum date.
        val isNoEnd = if (!rrule.contains("UNTIL") && !rrule.contains("COUNT")) {
            endDate = RecurrenceRange.MAX_DATETIME
            true
        } else {
            false
        }

        // isCount and endByDate are passed as false here, so the limits reach the builder only
        // through count, isNoEnd and the end date.
        return RecurrenceBuilder().buildFromParts(
            /* allDay = */ false,
            /* repeat = */ true,
            /* interval = */ interval,
            /* recurrenceCount = */ count,
            /* repeatType = */ radioType,
            /* isNoEnd = */ isNoEnd,
            /* isCount = */ false,
            /* endByDate = */ false,
            /* start = */ repeatStartDate.formatIsoDate(),
            /* end = */ endDate.formatIsoDate(),
            /* monthFreq = */ monthFreq,
            /* Byday Day of week = */ week,
            /* universal Repet Info = */ rrule
        )
    }
}
