/*
 * Counts how many occurrences of a repeating event fall up to a target point. It either walks an
 * iCalendar recurrence rule or, for lunar-calendar events, counts the lunar years in which the
 * event's lunar month and day map to a solar date through ParseRRuleUseCase.lunarToSolar.
 * Rule-based counts include the first occurrence on or after the target. Lunar counts cover the
 * start's year through the target's year, inclusive, whatever the position within the year.
 */
package com.nhn.android.calendar.core.domain.repeat

import com.nhn.android.calendar.core.datetime.extension.isOnOrAfter
import com.nhn.android.calendar.core.datetime.extension.toZone
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.lunar.LunarValidationException
import com.nhn.android.calendar.core.domain.repeat.usecase.ParseRRuleUseCase
import com.nhn.android.calendar.core.ical.iterator.LocalDateIteratorFactory
import com.nhn.android.calendar.core.ical.iterator.ZonedDateTimeIteratorFactory
import java.time.LocalDate
import java.time.ZonedDateTime
import javax.inject.Inject

class RecurrenceRoundCalculatorImpl @Inject constructor(
    private val parseRRule: ParseRRuleUseCase
) : RecurrenceRoundCalculator {

    override fun countRoundsBetweenDates(
        startDate: LocalDate,
        targetDate: LocalDate,
        rData: String
    ): Int {
        // A daily rule from day 1 with target day 3 yields days 1, 2 and 3 and returns 3; if the
        // rule ends before the target, every generated date is counted.
        var count: Int = 0
        for (nextDate: LocalDate in LocalDateIteratorFactory.createIterable(
            rdata = rData,
            start = startDate
        )) {
            count++
            // The first round on or after the target date is still counted
            if (nextDate.isOnOrAfter(targetDate)) {
                break
            }
        }
        return count
    }

    @Throws(LunarValidationException::class)
    override fun countLunarRounds(
        startDateTime: ZonedDateTime,
        isLeap: Boolean,
        targetDateTime: ZonedDateTime,
        exDates: List<String>
    ): Int {
        var cursorSolarDateTime = LunarDatetimeFactory.fromZonedDateTime(startDateTime)
        val lunarMonth = cursorSolarDateTime.month
        val lunarDay = cursorSolarDateTime.day
        val cursorYear = cursorSolarDateTime.year
        val selectedCursorYear = LunarDatetimeFactory.fromZonedDateTime(targetDateTime).year

        // A year counts only if the lunar month and day exist that year as a solar date and that
        // date, formatted as a compact date, is not listed in exDates; a start in lunar year Y and
        // a target in Y+2 give at most 3.
        return (cursorYear..selectedCursorYear).count { cursorYear ->
            parseRRule.lunarToSolar(
                year = cursorYear,
                month = lunarMonth,
                lunarDay = lunarDay,
                isLeap = isLeap
            )?.let { cursorDate ->
                return@count exDates.none { exDate ->
                    cursorDate.format(DateTimeFormatters.compactDate) == exDate
                }
            } ?: return@count false
        }
    }

    override fun countRoundsWithin(
        startDateTime: ZonedDateTime,
        isLeap: Boolean,
        targetDateTime: ZonedDateTime
    ): Int {
        var cursorSolarDateTime = LunarDatetimeFactory.fromZonedDateTime(startDateTime)
        val lunarMonth = cursorSolarDateTime.month
        val lunarDay = cursorSolarDateTime.day
        val cursorYear = cursorSolarDateTime.year
        val selectedCursorYear = LunarDatetimeFactory.fromZonedDateTime(targetDateTime).year

        // This is the same year walk as countLunarRounds but without an exclusion list: every year
        // whose lunar month and day convert is counted.
        return (cursorYear..selectedCursorYear).count { cursorYear ->
            parseRRule.lunarToSolar(
                year = cursorYear,
                month = lunarMonth,
                lunarDay = lunarDay,
                isLeap = isLeap
            )?.let {
                true
            } ?: return@count false
        }
    }

    override fun countRoundsByRule(
        startDateTime: ZonedDateTime,
        targetDateTime: ZonedDateTime,
        rData: String
    ): Int {
        var count: Int = 0
        var roundDate: LocalDate? = null
        val selectedStartDate = targetDateTime.toLocalDate()
        for (nextDate: ZonedDateTime in ZonedDateTimeIteratorFactory.createIterable(
            rdata = rData,
            start = startDateTime
        )) {
            // The stop check looks at the previous round, so the round that reaches the target
            // date is counted before returning; a daily rule from day 1 with target day 3 returns
            // 3.
            roundDate?.let {
                if (it.isOnOrAfter(selectedStartDate)) return count
            }
            // Rounds are compared as dates in the target's zone, so an occurrence can fall on a
            // different day than it has in its own zone.
            roundDate = nextDate.toZone(targetDateTime.zone).toLocalDate()
            count++
        }

        return count
    }
}
