/*
 * Month-view settings snapshot that also precomputes the seven weekday columns in display order.
 */
package com.nhn.android.calendar.core.model.setting

import java.time.DayOfWeek

data class MonthUserData(
    val startDayOfWeek: DayOfWeek,
    val isBlueSaturday: Boolean,
    val monthFontSize: MonthFontSize,
    val isShowHoliday: Boolean,
    val isShowLunar: Boolean,
    val isShowSolarTerm: Boolean,
    val monthViewOrientation: MonthViewOrientation,
) {
     /**
      * DayOfWeek.plus wraps modulo 7, so a SUNDAY start gives SUNDAY through SATURDAY.
      */
     val weekDays: List<DayOfWeek> = (0..6).map {
         startDayOfWeek.plus(it.toLong())
     }
}
