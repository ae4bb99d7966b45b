/*
 * Holds one month's grid: its year-month, the start date of each displayed week, and the month's
 * first day.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.model

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import java.time.YearMonth

@Immutable
data class CalendarMonth(
    val month: YearMonth,
    val startOfWeekDates: List<LocalDate>,
    val firstDayOfMonth: LocalDate,
)
