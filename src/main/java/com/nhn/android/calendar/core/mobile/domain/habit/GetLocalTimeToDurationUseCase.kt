/*
 * Formats the signed minute gap between two times as an ISO-8601 duration string.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import java.time.Duration
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class GetLocalTimeToDurationUseCase @Inject constructor() {
    fun toDurationString(
        start: LocalTime,
        duration: LocalTime,
    ): String {
        // Start 10:30 and duration 09:00 gives -90 minutes, so "PT-1H-30M". The swapped times give
        // "-PT-1H-30M".
        return if (start.isAfter(duration)) {
            Duration.ofMinutes(start.until(duration, ChronoUnit.MINUTES)).toString()
        } else {
            "-${Duration.ofMinutes(duration.until(start, ChronoUnit.MINUTES))}"
        }
    }
}
