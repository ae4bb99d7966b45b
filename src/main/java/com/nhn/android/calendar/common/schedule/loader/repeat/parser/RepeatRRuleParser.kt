/*
 * Expands an event's repeat rule into occurrence ranges or UI resources, delegating to a solar
 * parser when event.isSolar is true and to a lunar parser otherwise. Every public method first
 * checks RepeatUtils.isNonRepeating. For a non-repeating event the single-range lookup returns the
 * event's own range, and the list lookups return an empty list. getRepeatRangesInZone also
 * post-filters the parser's list in one case, described at that method.
 */
package com.nhn.android.calendar.common.schedule.loader.repeat.parser

import com.nhn.android.calendar.common.schedule.ScheduleSplitType
import com.nhn.android.calendar.common.schedule.loader.repeat.utils.RepeatUtils
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.extensions.tail
import com.nhn.android.calendar.ui.schedule.UIEventResource
import com.nhn.android.calendar.ui.write.repetition.RepetitionUtils
import java.util.TimeZone

object RepeatRRuleParser {

    /**
     * A new parser instance is created on every call, so nothing is shared between lookups.
     */
    private fun selectParser(event: Event): RRuleParser {
        return if (event.isSolar) SolarRRuleParser() else LunarRRuleParser()
    }

    fun getRepeatRange(event: Event, searchRange: DatetimeRange): DatetimeRange {
        return when (RepeatUtils.isNonRepeating(event)) {
            true -> event.datetimeRange
            else -> selectParser(event).parseToDatetimeRange(event, searchRange)
                ?: event.datetimeRange
        }
    }

    fun getRepeatRanges(event: Event, searchRange: DatetimeRange): List<DatetimeRange> {
        return when (RepeatUtils.isNonRepeating(event)) {
            true -> emptyList()
            else -> selectParser(event).parseToDatetimeRanges(event, searchRange)
        }
    }

    fun getEventResources(event: Event, searchRange: DatetimeRange, splitType: ScheduleSplitType): List<UIEventResource> {
        return when (RepeatUtils.isNonRepeating(event)) {
            true -> emptyList()
            else -> selectParser(event).parseToEventResources(event, searchRange, splitType)
        }
    }

    fun getRepeatRangesInZone(
        event: Event,
        searchRange: DatetimeRange,
        timeZone: TimeZone
    ): List<DatetimeRange> {
        return when (RepeatUtils.isNonRepeating(event)) {
            true -> emptyList()
            else -> {
                val ranges = selectParser(event).parseToDatetimeRanges(event, searchRange, timeZone)
                // An empty result is returned at once, so first() below is never called on an
                // empty list.
                if (ranges.isEmpty()) {
                    return ranges
                }

                val firstDatetimeRange = ranges.first()
                // The list is replaced by ranges.tail only when both checks hold: the first range
                // contains the event's own range, and RepetitionUtils reports that the first
                // range's start does not match a day of the rrule. Otherwise the list is returned
                // unchanged.
                if (firstDatetimeRange.containsRange(event.datetimeRange)
                    && RepetitionUtils.isNotMatchingDay(firstDatetimeRange.start, event.repetition.rrule)) {
                    ranges.tail
                } else {
                    ranges
                }
            }
        }
    }
}
