/*
 * Maps the day offset between two dates to a weather Action. When no constant matches the offset,
 * it logs a warning and falls back to plain WEATHER.
 */
package com.nhn.android.calendar.core.mobile.nds

import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import timber.log.Timber
import java.time.LocalDate
import java.time.temporal.ChronoUnit

object NdsEventUtils {

    fun getWeatherAction(today:LocalDate, currentDate:LocalDate): Action {
        val days = (ChronoUnit.DAYS.between(today, currentDate)).toInt()

        if (days == 0) {
            return Action.WEATHER
        }

        // For example, an offset of 2 looks up WEATHER_2. An offset of -1 builds "WEATHER_-1",
        // which valueOf rejects, so the failure is logged and WEATHER is returned.
        return runCatching { Action.valueOf("WEATHER_$days") }
            .onFailure {
                Timber.w(it, "비정상적인 케이스 today: $today, currentDate: $currentDate")
            }
            .getOrDefault(Action.WEATHER)
    }
}
