/*
 * Maps a recurrence rule to the app's repeat type by parsing it and switching on its frequency.
 * Only daily rules look further: an anniversary at interval 100 or 1000 becomes the matching
 * day-count type.
 */
package com.nhn.android.calendar.core.domain.repeat.usecase

import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.nhn.android.calendar.core.model.repeat.RepeatType
import java.text.ParseException
import javax.inject.Inject

class GetRepeatTypeUseCase @Inject constructor() {

    @Throws(ParseException::class)
    fun getRepeatType(parameters: Parameters): RepeatType {
        // The rule is trimmed before parsing. A malformed rule escapes as the declared
        // ParseException instead of falling back to a default.
        val rRule = RRule(parameters.rrule.trim())
        return when (rRule.freq) {
            Frequency.DAILY -> dailyRepeat(parameters.isAnniversary, rRule.interval)
            Frequency.WEEKLY -> weekly()
            Frequency.MONTHLY -> monthly()
            Frequency.YEARLY -> yearly()
            else -> RepeatType.DAILY
        }
    }

    /**
     * A non-anniversary rule at interval 100 or 1000 stays plain DAILY, as does any other
     * interval.
     */
    private fun dailyRepeat(isAnniversary: Boolean, interval: Int): RepeatType {
        return when (interval) {
            100 -> if (isAnniversary) RepeatType.DAILY_100 else RepeatType.DAILY
            1000 -> if (isAnniversary) RepeatType.DAILY_1000 else RepeatType.DAILY
            else -> RepeatType.DAILY
        }
    }

    private fun yearly() = RepeatType.YEARLY
    private fun monthly() = RepeatType.MONTHLY
    private fun weekly() = RepeatType.WEEKLY

    data class Parameters(val rrule: String, val isAnniversary: Boolean)
}
