/*
 * Time-of-day helpers that read the current time from AppClock and round it up to the next whole
 * hour.
 */
package com.nhn.android.calendar.core.datetime.support

import com.nhn.android.calendar.core.datetime.AppClock
import java.time.LocalTime
import java.util.concurrent.TimeUnit

object LocalTimeSupport {
    @JvmField
    val ONE_AM: LocalTime = LocalTime.of(1, 0, 0)

    @JvmField
    val END_OF_DAY: LocalTime = LocalTime.of(23, 59, 59)

    fun currentTime(): LocalTime {
        return LocalTime.now(AppClock.clock)
    }

    fun ceilToHour(): LocalTime {
        val time = currentTime()
        // toSecondOfDay drops nanoseconds, so 10:00:00.4 counts as already on the hour and is
        // returned unchanged.
        val isAlreadyHourStart = time.toSecondOfDay() % TimeUnit.HOURS.toSeconds(1) == 0L
        return if (isAlreadyHourStart) {
            time
        } else {
            // Wraps at midnight: 23:20 gives 00:00, and no date change is carried.
            LocalTime.of((time.hour + 1) % 24, 0, 0)
        }
    }
}
