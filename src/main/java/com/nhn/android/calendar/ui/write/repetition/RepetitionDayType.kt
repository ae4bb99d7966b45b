/*
 * Maps each iCalendar weekday code to its java.util.Calendar day constant, so BYDAY values in a
 * rule can be compared with a date's day of week.
 */
package com.nhn.android.calendar.ui.write.repetition

import java.util.Calendar

enum class RepetitionDayType(val calendarIndex: Int, val icalDayOfWeek: String) {
    MON(Calendar.MONDAY, "MO"),
    TUE(Calendar.TUESDAY, "TU"),
    WED(Calendar.WEDNESDAY, "WE"),
    THU(Calendar.THURSDAY, "TH"),
    FRI(Calendar.FRIDAY, "FR"),
    SAT(Calendar.SATURDAY, "SA"),
    SUN(Calendar.SUNDAY, "SU");

    companion object {

        fun findCalendarIndex(dayString: String): Int {
            for (type in values()) {
                if (type.icalDayOfWeek == dayString) return type.calendarIndex
            }

            // Any unrecognised code falls back to Monday, so "XX" yields Calendar.MONDAY.
            return MON.calendarIndex
        }
    }
}
