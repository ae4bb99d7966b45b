package com.nhn.android.calendar.core.mobile.domain.repeat

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.domain.repeat.usecase.ParseRRuleUseCase
import com.nhn.android.calendar.core.ical.iterator.ZonedDateTimeIteratorFactory
import java.time.ZonedDateTime

/**
 * A repeating parent schedule is valid while at least one of its occurrences between its start
 * and its last repeat end (both inclusive) is left after the exception dates.
 */
class DefaultParentRepeatEventValidator(
    private val parseRRule: ParseRRuleUseCase,
) : ParentRepeatEventValidator {

    /**
     * Solar repeats: [rRule] is the RRULE with its EXDATE line, expanded from [occurredDatetime] up
     * to [startDatetime], the repeat's end. A rule that can't be expanded is invalid.
     */
    override fun isValidRepeatException(
        occurredDatetime: ZonedDateTime,
        startDatetime: ZonedDateTime,
        rRule: String,
    ): Boolean = try {
        ZonedDateTimeIteratorFactory.createIterable(rRule, occurredDatetime).firstOrNull()
            ?.let { !it.isAfter(startDatetime) } ?: false
    } catch (e: Exception) {
        false
    }

    /**
     * Lunar repeats, one occurrence a lunar year from [start]'s lunar date ([isAllDay] here is the
     * leap-month flag). [rRuleList] holds the formatted exception dates, matched by their date part.
     */
    override fun isValidParentRepeat(
        start: ZonedDateTime,
        isAllDay: Boolean,
        end: ZonedDateTime,
        rRuleList: List<String>,
    ): Boolean = try {
        val lunar = LunarDatetimeFactory.fromZonedDateTime(start)
        val endDate = end.toLocalDate()
        (lunar.year..endDate.year).asSequence()
            .mapNotNull { year -> parseRRule.lunarToSolar(year, lunar.month, lunar.day, isAllDay) }
            .takeWhile { solar -> !solar.isAfter(endDate) }
            .filter { solar -> !solar.isBefore(start.toLocalDate()) }
            .any { solar ->
                val day = solar.format(DateTimeFormatters.compactDate)
                rRuleList.none { it.startsWith(day) }
            }
    } catch (e: Exception) {
        false
    }
}
