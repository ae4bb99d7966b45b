/*
 * Holds week display settings and derives the seven weekdays in display order from the start day.
 */
package com.nhn.android.calendar.core.mobile.model.setting

import java.time.DayOfWeek

data class DayOfWeekSettings(
    val startDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
    val isBlueSaturday: Boolean = true,
    val isShowHoliday: Boolean = true,
) {
    /**
     * DayOfWeek.plus wraps past Sunday, so a MONDAY start yields MONDAY through SUNDAY.
     */
    val days: List<DayOfWeek> = List(size = 7) { startDayOfWeek.plus(it.toLong()) }
}
