package com.nhn.android.calendar.core.mobile.domain.repeat

import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository
import java.time.ZoneId
import java.time.temporal.Temporal
import javax.inject.Inject

/**
 * Dates a repeating schedule skips. A habit's completed days are skipped only while completed
 * habits are hidden; when they are shown, every occurrence stays and is drawn as completed.
 */
class GetExDatesUseCase @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val repeatExceptionRepository: RepeatExceptionRepository,
) {
    fun getExDates(
        eventId: Long,
        isHabit: Boolean,
        start: Temporal,
        zoneId: ZoneId?,
        habitCompleteVisible: Boolean = configurationRepository.getUserData().isHabitCompleteVisible,
    ): List<Temporal> {
        if (isHabit && habitCompleteVisible) return emptyList()
        return repeatExceptionRepository.getExceptionDates(eventId, isHabit, start, zoneId)
    }
}
