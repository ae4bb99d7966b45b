/*
 * Holds a month's first date together with lists of weekdays and nested lists of dates, both empty
 * by default.
 */
package com.nhn.android.calendar.core.model.month

import java.time.DayOfWeek
import java.time.LocalDate

data class SimpleMonthResource(
    val firstDateOfMonth: LocalDate,
    val dayOfWeeks: List<DayOfWeek> = emptyList(),
    val daysInMonth: List<List<LocalDate>> = emptyList(),
)
