/*
 * Turns a Habit into a LocalizedHabitTemplate. Missing times and a missing alarm become empty
 * strings, and targetPeriod is the day count from daysInclusiveUntil.
 */
package com.nhn.android.calendar.core.mobile.model.habit

import com.nhn.android.calendar.core.datetime.extension.daysInclusiveUntil
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters

fun Habit.toLocalizedHabitTemplate(): LocalizedHabitTemplate {
    return LocalizedHabitTemplate(
        title = title,
        start = startTime?.format(DateTimeFormatters.time) ?: "",
        end = endTime?.format(DateTimeFormatters.time) ?: "",
        sticker = stickerId,
        rrule = rrule.removePrefix("RRULE:").trim(),
        alarm = notification?.scheduleTime ?: "",
        targetPeriod = startDate.daysInclusiveUntil(repeatEndDate).toInt(),
    )
}
