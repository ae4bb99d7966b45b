/*
 * Maps each DayOfWeek to its string resource and offers fixed lists of all days, weekdays and
 * weekend days.
 */
package com.nhn.android.calendar.core.datetime

import androidx.annotation.StringRes
import java.time.DayOfWeek

@StringRes
fun DayOfWeek.getStringRes(): Int {
    // Covers all seven constants without an else branch, so the compiler checks that the when is
    // exhaustive.
    return when (this) {
        DayOfWeek.MONDAY -> R.string.monday_text
        DayOfWeek.TUESDAY -> R.string.tuesday_text
        DayOfWeek.WEDNESDAY -> R.string.wednessday_text
        DayOfWeek.THURSDAY -> R.string.thursday_text
        DayOfWeek.FRIDAY -> R.string.friday_text
        DayOfWeek.SATURDAY -> R.string.saturday_text
        DayOfWeek.SUNDAY -> R.string.sunday_text
    }
}

object DayOfWeeks {
    const val DAYS_IN_WEEK = 7

    /**
     * Listed Monday first, the same order as the DayOfWeek ordinals, unlike the Sunday default in
     * AppDayOfWeek.
     */
    val allDays: List<DayOfWeek> = listOf(
        DayOfWeek.MONDAY,
        DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY,
        DayOfWeek.THURSDAY,
        DayOfWeek.FRIDAY,
        DayOfWeek.SATURDAY,
        DayOfWeek.SUNDAY,
    )

    val weekdays: List<DayOfWeek> = listOf(
        DayOfWeek.MONDAY,
        DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY,
        DayOfWeek.THURSDAY,
        DayOfWeek.FRIDAY,
    )

    val weekendDays: List<DayOfWeek> = listOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)
}
