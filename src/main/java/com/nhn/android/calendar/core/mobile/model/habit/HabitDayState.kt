/*
 * Holds one habit day's event id, date and completion flag. The date may be any Temporal, so the
 * helpers turn it into a LocalDate, and epochDay is the key used by HabitMonthScheduleMap.
 */
package com.nhn.android.calendar.core.mobile.model.habit

import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption

import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.Temporal

data class HabitDayState(
    val habitDayEventId: Long,
    val date: Temporal,
    val isCompleted: Boolean,
) {
    internal val epochDay: Long
        get() = date.toLocalDateOption().toEpochDay()

    internal fun getLocalDate(): LocalDate = date.toLocalDateOption()

    /**
     * Uses a LocalDate as is and takes a ZonedDateTime's local date. Any other Temporal goes
     * through LocalDate.from, which throws DateTimeException if no date can be read from it.
     */
    internal fun asLocalDate(): LocalDate {
        return when (date) {
            is LocalDate -> date
            is ZonedDateTime -> date.toLocalDate()
            else -> LocalDate.from(date)
        }
    }
}
