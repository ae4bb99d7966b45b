/*
 * Turns DayOfWeek values into display text and positions: a repeat description for a list of days,
 * short-name string resources, a 0-based index relative to the first day of the week, and weekend
 * checks.
 */
@file:JvmName("DayOfWeekExtensionsKt")

package com.nhn.android.calendar.core.datetime.extension

import android.content.Context
import androidx.annotation.StringRes
import com.nhn.android.calendar.core.datetime.DayOfWeeks
import com.nhn.android.calendar.core.datetime.R
import com.nhn.android.calendar.core.datetime.getStringRes
import java.time.DayOfWeek

fun List<DayOfWeek>.toRepeatText(context: Context): String {
    return when {
        // List equality depends on order, so a preset phrase is chosen only when the list holds
        // the same days in the same order as the DayOfWeeks constant. Any other order falls
        // through to the joined form.
        this == DayOfWeeks.allDays -> {
            context.getString(R.string.schedule_repeat_every_day)
        }

        this == DayOfWeeks.weekdays -> {
            context.getString(R.string.weekday_string_habit)
        }

        this == DayOfWeeks.weekendDays -> {
            context.getString(R.string.weekends_string)
        }

        else -> {
            // Joins each day's name from getStringRes with ", " and passes the result to the
            // every-week template. An empty list that matches no preset gives the template with an
            // empty string.
            buildString {
                this@toRepeatText.forEachIndexed { index, day ->
                    append(context.getString(day.getStringRes()))
                    if (index != this@toRepeatText.lastIndex) {
                        append(", ")
                    }
                }
            }.let {
                context.getString(R.string.every_week_repeat, it)
            }
        }
    }
}

@get:StringRes
val DayOfWeek.shortDayNameRes: Int
    get() = when (this) {
        DayOfWeek.MONDAY -> R.string.short_monday
        DayOfWeek.TUESDAY -> R.string.short_tuesday
        DayOfWeek.WEDNESDAY -> R.string.short_wednesday
        DayOfWeek.THURSDAY -> R.string.short_thursday
        DayOfWeek.FRIDAY -> R.string.short_friday
        DayOfWeek.SATURDAY -> R.string.short_saturday
        DayOfWeek.SUNDAY -> R.string.short_sunday
    }

// 0-based position of this day in a week starting on Monday or, otherwise, on Sunday.
fun DayOfWeek.indexFromFirstDay(firstDayOfWeek: DayOfWeek): Int = when (firstDayOfWeek) {
    // Monday first: MONDAY 1 gives 0 and SUNDAY 7 gives 6. Sunday first: SUNDAY gives 0, MONDAY
    // gives 1 and SATURDAY gives 6.
    DayOfWeek.MONDAY -> value - 1
    else -> if (value == 7) 0 else value
}

fun DayOfWeek.isSaturday(): Boolean = this == DayOfWeek.SATURDAY

fun DayOfWeek.isSunday(): Boolean = this == DayOfWeek.SUNDAY
