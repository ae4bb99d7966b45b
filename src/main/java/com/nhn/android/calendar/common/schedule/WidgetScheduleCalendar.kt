/*
 * Holds a widget's calendar id selection and its holiday and lunar display flags.
 */
package com.nhn.android.calendar.common.schedule

data class WidgetScheduleCalendar(
    val calendarIds: List<Long>,
    val isShowLunarOrSolarTerm: Boolean,
    val isShowHoliday: Boolean,
    val excludeAnnual: Boolean = false
)
