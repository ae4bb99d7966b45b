/*
 * Turns an optional due date into a label relative to a reference day, which defaults to the
 * current local date.
 */
package com.nhn.android.calendar.core.mobile.ui.util

import android.content.Context
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.ui.R
import java.time.LocalDate

object DueDateUtils {

    fun formatDueDate(context: Context, date: LocalDate?, today: LocalDate = LocalDate.now()): String {
        // A missing date renders as an empty string.
        if (date == null) return ""
        // The same day uses a fixed resource. Dates in the reference year use monthDayShort, and
        // other years use yearMonthDay. Both go into the same format resource.
        return when {
            date.isEqual(today) -> context.getString(R.string.habit_achievement_title_1)
            date.year == today.year -> context.getString(R.string.dateformat_todo_thisyear_list, date.format(DateTimeFormatters.monthDayShort))
            else -> context.getString(R.string.dateformat_todo_thisyear_list, date.format(DateTimeFormatters.yearMonthDay))
        }
    }
}
