/*
 * Keeps a timetable start/end pair between 1 and 18 hours apart. getDurationHours measures the
 * clock-time span. Each check returns a corrected start or end, or null when the span is already
 * in range.
 */
package com.nhn.android.calendar.feature.write.logic

import androidx.compose.runtime.internal.StabilityInferred
import java.time.LocalDateTime
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object TimetableTimeRangeChecker {
    private fun isUnderMinHours(hours: Double): Boolean = hours < 1

    private fun isOverMaxHours(hours: Double): Boolean = hours > 18

    @JvmStatic
    fun checkStartTimeRange(
        currentStartDateTime: LocalDateTime,
        currentEndDateTime: LocalDateTime,
    ): LocalDateTime? {
        val currentDurationHours = getDurationHours(currentStartDateTime, currentEndDateTime)

        // Takes the start's date and the end's time, so subtracting the bound lands exactly that
        // far before the end. For example, 10:00–10:30 is 0.5 h, which gives a new start of 09:30.
        val newRawStartDateTime =
            LocalDateTime.of(
                currentStartDateTime.toLocalDate(),
                currentEndDateTime.toLocalTime(),
            )

        return when {
            isUnderMinHours(currentDurationHours) -> newRawStartDateTime.minusHours(1)
            isOverMaxHours(currentDurationHours) -> newRawStartDateTime.minusHours(18)
            else -> null
        }
    }

    @JvmStatic
    fun checkEndTimeRange(
        currentStartDateTime: LocalDateTime,
        currentEndDateTime: LocalDateTime,
    ): LocalDateTime? {
        val currentDurationHours = getDurationHours(currentStartDateTime, currentEndDateTime)

        // Mirrors the start case. For example, 10:00–10:30 gives 10:00 plus 1 h, which is 11:00 on
        // the end's date.
        val newRawEndDateTime =
            LocalDateTime.of(
                currentEndDateTime.toLocalDate(),
                currentStartDateTime.toLocalTime(),
            )

        return when {
            isUnderMinHours(currentDurationHours) -> newRawEndDateTime.plusHours(1)
            isOverMaxHours(currentDurationHours) -> newRawEndDateTime.plusHours(18)
            else -> null
        }
    }

    /**
     * Only hour and minute count. For example, 22:00 to 00:30 treats the end as 24:30 and gives
     * 2.5. A negative span counts as under the minimum.
     */
    fun getDurationHours(
        currentStartDateTime: LocalDateTime,
        currentEndDateTime: LocalDateTime,
    ): Double {
        val currentStartMinutes = currentStartDateTime.hour * 60L + currentStartDateTime.minute
        // An end hour of 0 is treated as midnight at the end of the day (24).
        val currentEndMinutes =
            (if (currentEndDateTime.hour == 0) 24 else currentEndDateTime.hour) * 60L + currentEndDateTime.minute
        return (currentEndMinutes - currentStartMinutes) / 60.0
    }
}
