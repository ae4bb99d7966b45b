/*
 * Identifies a week row by its start date and whether it is the month's first or last row.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.model

import java.time.LocalDate

data class CalendarWeekOfMonth(
    val startOfWeekDate: LocalDate,
    val isFirstWeek: Boolean,
    val isLastWeek: Boolean,
)
