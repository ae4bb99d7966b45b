/*
 * Builds a month grid from any date in that month and reports how many rows it has. The builder
 * moves to the month's first day, steps back to the chosen week start, asks for a week count, then
 * stores one start date per week. The row count is read back from that stored list.
 */
@file:JvmName("CalendarMonthKt")

package com.nhn.android.calendar.feature.mobile.month.logic.model

import com.nhn.android.calendar.core.datetime.extension.firstDayOfMonth
import com.nhn.android.calendar.core.datetime.extension.previousOrSameDayOfWeek
import com.nhn.android.calendar.core.datetime.extension.toYearMonth
import com.nhn.android.calendar.core.datetime.extension.weekCountOfMonth
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * Equals the number of rows built, since exactly one start date is stored per week.
 */
fun CalendarMonth.countWeeks(): Int {
    return startOfWeekDates.size
}

fun LocalDate.buildCalendarMonth(
    includeAdjacentWeeks: Boolean = true,
    firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
): CalendarMonth {
    val firstDayOfMonth = firstDayOfMonth()
    val startWeekDate = firstDayOfMonth.previousOrSameDayOfWeek(firstDayOfWeek)
    val weekCount = firstDayOfMonth.weekCountOfMonth(firstDayOfWeek, includeAdjacentWeeks)

    val startOfWeekDates = mutableListOf<LocalDate>()
    for (i in 0 until weekCount) {
        // Week i begins i weeks after startWeekDate, so rows are consecutive and never overlap.
        startOfWeekDates.add(startWeekDate.plusWeeks(i))
    }

    return CalendarMonth(
        firstDayOfMonth.toYearMonth(),
        startOfWeekDates,
        firstDayOfMonth,
    )
}
