/*
 * Finds the date and time of the n-th occurrence of a recurrence rule, keeping the start's time of
 * day and zone.
 */
package com.nhn.android.calendar.core.domain.repeat

import com.nhn.android.calendar.core.datetime.extension.toZone
import com.nhn.android.calendar.core.ical.iterator.ZonedDateTimeIteratorFactory
import java.text.ParseException
import java.time.ZonedDateTime

class RecurrenceRoundDateCalculatorImpl : RecurrenceRoundDateCalculator {

    @Throws(ParseException::class)
    override fun calculateRoundDate(
        startDateTime: ZonedDateTime,
        roundNumber: Int,
        rData: String
    ): ZonedDateTime {
        val recur = RepeatUtils.getRecur(
            rRule = rData
        ) ?: throw IllegalArgumentException("Invalid rData")

        val maxCount = recur.count
        // Rounds are 1-based; a count of -1 means the rule sets no COUNT, so only the lower bound
        // applies.
        if (roundNumber <= 0 || (maxCount != -1 && roundNumber > maxCount)) {
            throw IllegalArgumentException("Invalid Target Round")
        }

        var roundDate: ZonedDateTime? = null
        var currentRound = 0
        val iterable = ZonedDateTimeIteratorFactory.createIterable(
            rdata = rData,
            start = startDateTime
        )

        for (targetRoundLocalDate in iterable) {
            // Each occurrence overwrites roundDate until roundNumber occurrences are taken; for
            // roundNumber 3 the fourth iteration breaks and leaves the third. If the rule yields
            // fewer, the last one is returned; if it yields none, an exception is thrown.
            if (roundDate == null || currentRound < roundNumber) {
                roundDate = ZonedDateTime.of(
                    targetRoundLocalDate.toZone(startDateTime.zone).toLocalDate(),
                    startDateTime.toLocalTime(),
                    startDateTime.zone
                )
            } else {
                break
            }
            currentRound++
        }

        return roundDate ?: throw IllegalStateException("Can't not calculate the Date of target round")
    }
}
