/*
 * Adds a Kotlin Duration string's whole minutes to a time, so PT1H30M moves 07:00 to 08:30;
 * unparsable input returns the start unchanged.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import java.time.LocalTime
import javax.inject.Inject
import kotlin.time.Duration

class GetDurationToLocalTimeUseCase @Inject constructor() {

    fun addDuration(start: LocalTime, duration: String): LocalTime {
        return try {
            val mins = Duration.parse(duration).inWholeMinutes
            start.plusMinutes(mins)
        } catch (e: Exception) {
            start
        }
    }
}
