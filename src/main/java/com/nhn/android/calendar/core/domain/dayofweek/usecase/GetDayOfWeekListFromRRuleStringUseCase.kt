/*
 * Parses a trimmed RRULE string and returns the weekdays its occurrences fall on. DAILY gives
 * every day, WEEKLY gives the BYDAY weekdays, and any other frequency gives an empty list.
 */
package com.nhn.android.calendar.core.domain.dayofweek.usecase

import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.DayOfWeeks
import com.nhn.android.calendar.core.domain.dayofweek.extensions.toDayOfWeek
import java.time.DayOfWeek
import javax.inject.Inject

class GetDayOfWeekListFromRRuleStringUseCase @Inject constructor() : UseCase<String, List<DayOfWeek>>() {

    override fun execute(parameters: String): List<DayOfWeek> {
        val rRule = RRule(parameters.trim())
        return when (rRule.freq) {
            Frequency.DAILY -> DayOfWeeks.allDays
            Frequency.WEEKLY -> {
                // Any ordinal on a BYDAY entry is dropped and only the weekday is kept. The order
                // and any duplicates in the rule are passed through unchanged.
                rRule.byDay
                    .map { weekDay -> weekDay.wday }
                    .map { weekDayBeforeConvert -> weekDayBeforeConvert.toDayOfWeek() }
            }
            else -> emptyList()
        }
    }
}
