/*
 * Pairs each weekday with its java.util.Calendar constant and its iCalendar two-letter day code,
 * so iCal day strings can be turned into Calendar day indexes.
 */
package com.nhn.android.calendar.core.model.repeat

import java.util.Calendar

enum class RepetitionDayType(
    val calendarIndex: Int,
    val icalDayOfWeek: String
) {
    MON(Calendar.MONDAY, "MO"),
    TUE(Calendar.TUESDAY, "TU"),
    WED(Calendar.WEDNESDAY, "WE"),
    THU(Calendar.THURSDAY, "TH"),
    FRI(Calendar.FRIDAY, "FR"),
    SAT(Calendar.SATURDAY, "SA"),
    SUN(Calendar.SUNDAY, "SU");

    companion object {

        fun fromIcalDayOfWeek(dayString: String): Int {
            // Matching is case-sensitive, and any unmatched string yields Calendar.MONDAY.
            return (values().firstOrNull { it.icalDayOfWeek == dayString } ?: MON).calendarIndex
        }
    }
}
