/*
 * Holds week display preferences and derives the ordered list of days for a week.
 */
package com.nhn.android.calendar.core.mobile.ui

import java.time.DayOfWeek

data class DayOfWeekSettings(
    val startDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
    val isBlueSaturday: Boolean = true,
    val isShowHoliday: Boolean = true,
) {
    /**
     * DayOfWeek.plus wraps around, so a MONDAY start gives MONDAY through SUNDAY, always seven
     * distinct days.
     */
    val weekDays: List<DayOfWeek> = (0 until 7).map {
        startDayOfWeek.plus(it.toLong())
    }
}
