/*
 * Builds a habit RRULE from chosen weekdays. Exactly DayOfWeeks.allDays gives a daily rule, and
 * any other list gives a weekly rule with interval 1 limited to those days. UNTIL follows the same
 * rule as the default habit builder: date-only in the end date's zone when all-day, UTC date-time
 * otherwise.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.datetime.DayOfWeeks
import com.nhn.android.calendar.core.datetime.extension.toUtc
import com.nhn.android.calendar.core.ical.extensions.applyDayOfWeekList
import com.nhn.android.calendar.core.ical.util.DateTimes
import com.nhn.android.calendar.core.ical.util.RRuleUtils
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.util.TimeZone
import javax.inject.Inject
import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.Recur

class CreateHabitRRuleStringUseCase @Inject constructor() {

    private fun createRecur(dayOfWeekList: List<DayOfWeek>): Recur {
        // The check is plain equality with DayOfWeeks.allDays, so only that exact value takes the
        // daily branch.
        return if (dayOfWeekList == DayOfWeeks.allDays) {
            Recur("FREQ=DAILY")
        } else {
            Recur("FREQ=WEEKLY").apply {
                applyDayOfWeekList(dayOfWeekList)
                this.interval = 1
            }
        }
    }

    fun createRRuleString(dayOfWeekList: List<DayOfWeek>, repeatEndDate: ZonedDateTime, isAllDay: Boolean): String {
        val recur = createRecur(dayOfWeekList)
        val endDateTimeMillis = repeatEndDate.toInstant().toEpochMilli()
        val timeZone = TimeZone.getTimeZone(repeatEndDate.zone.id)

        recur.until = if (isAllDay) {
            Date(java.util.Calendar.getInstance(timeZone).apply { timeInMillis = endDateTimeMillis })
        } else {
            DateTimes.createDateTime(repeatEndDate.toUtc())
        }
        return RRuleUtils.toRRule(recur).toString().trim()
    }
}
