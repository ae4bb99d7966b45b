/*
 * Checks how long a timetable time span is and, if it is too short or too long, computes a shifted
 * start or end time. Both adjust functions measure the span with getHourDiff. A span under
 * SHORT_RANGE_HOURS or over LONG_RANGE_HOURS yields a new time, and anything from 1 to 18 hours
 * inclusive yields null.
 */
package com.nhn.android.calendar.ui.write

import com.nhn.android.calendar.support.date.Datetime

const val SHORT_RANGE_HOURS = 1
const val LONG_RANGE_HOURS = 18

object TimetableTimeRangeChecker {
    @JvmStatic
    fun getForwardAdjustedTime(start: Datetime, end: Datetime): Datetime? {
        val hourDiff = getHourDiff(start, end)
        // Builds on a clone, so start and end are not changed. For example, 10:00 to 10:30 gives
        // 0.5, which is short, so the result is 11:00.
        return start.clone().setDateFrom(end).run {
            when {
                isShortRange(hourDiff) -> plusHours(SHORT_RANGE_HOURS)
                isLongRange(hourDiff) -> plusHours(LONG_RANGE_HOURS)
                else -> null
            }
        }
    }

    @JvmStatic
    fun getBackwardAdjustedTime(start: Datetime, end: Datetime): Datetime? {
        val hourDiff = getHourDiff(start, end)
        // The mirror case moves the end back: 01:00 to 00:00 gives 23 hours, which is long, so the
        // result is the end minus 18 hours.
        return end.clone().setDateFrom(start).run {
            when {
                isShortRange(hourDiff) -> plusHours(-SHORT_RANGE_HOURS)
                isLongRange(hourDiff) -> plusHours(-LONG_RANGE_HOURS)
                else -> null
            }
        }
    }

    // An end hour of 0 counts as midnight at the end of the day (24:00)
    fun getHourDiff(start: Datetime, end: Datetime): Double {
        val startHour = start.hour
        val endHour = if (end.hour == 0) 24 else end.hour
        // Minutes are included. For example, 09:30 to 00:00 gives (1440 − 570) / 60 = 14.5. An end
        // before the start gives a negative value, which counts as short.
        return (60L * endHour + end.minute - (60L * startHour + start.minute)) / 60.0
    }

    private fun isShortRange(hourDiff: Double) = hourDiff < SHORT_RANGE_HOURS
    private fun isLongRange(hourDiff: Double) = hourDiff > LONG_RANGE_HOURS
}
