/*
 * Groups a widget schedule's calendar ids with its lunar, solar-term, holiday and annual-exclusion
 * flags, where the last defaults to false.
 */
package com.nhn.android.calendar.core.mobile.data.model

data class WidgetScheduleCalendar(
    val calendarIds: List<Long>,
    val isShowLunar: Boolean,
    val isShowSolarTerm: Boolean,
    val isShowHoliday: Boolean,
    val excludeAnnual: Boolean = false,
)
