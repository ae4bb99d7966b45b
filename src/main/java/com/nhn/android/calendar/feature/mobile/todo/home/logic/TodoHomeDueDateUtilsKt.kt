/*
 * Turns a due date into a display label: the all-dates text for null, a month name within today's
 * year, and otherwise a year-month pattern.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic

import android.content.Context

import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.feature.mobile.todo.home.R

import java.time.LocalDate

private val monthNameResIds: Array<Int> = arrayOf(
    R.string.todo_duedate_Jan, R.string.todo_duedate_Feb, R.string.todo_duedate_Mar,
    R.string.todo_duedate_Apr, R.string.todo_duedate_May, R.string.todo_duedate_Jun,
    R.string.todo_duedate_Jul, R.string.todo_duedate_Aug, R.string.todo_duedate_Sep,
    R.string.todo_duedate_Oct, R.string.todo_duedate_Nov, R.string.todo_duedate_Dec,
)

fun formatDueDate(
    context: Context,
    date: LocalDate?,
    today: LocalDate,
): String {
    return when {
        date == null -> context.getString(R.string.todo_menu_collect_all)
        // Only the year is compared, so a date in any month of today's year gets a month name,
        // while any other year falls through to the pattern.
        date.year == today.year -> context.getString(getMonthStringResId(date))
        else -> date.formatWithPattern(context.getString(R.string.year_month_date_format))
    }
}

fun getMonthStringResId(month: LocalDate): Int {
    // monthValue 1 to 12 maps to indices 0 to 11, so March picks the third entry.
    return monthNameResIds.getOrNull(month.monthValue - 1) ?: -1
}
