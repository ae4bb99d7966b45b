/*
 * Expands a calendar event's repeat rule into concrete occurrences by handing each request to a
 * solar or lunar parser. For a full Event, the choice comes from event.isSolar. For month
 * summaries, it comes from simpleEvent.isSolar. Each call creates a new parser instance, so no
 * state carries over between calls. Events that do not repeat never reach a parser: they get an
 * empty list, or their own range when a single range is asked for.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.parser

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.common.support.extension.tail
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.ical.naver.RepetitionUtils
import com.nhn.android.calendar.core.mobile.domain.repeat.model.EventWithHabitCompleteDates
import com.nhn.android.calendar.core.mobile.domain.repeat.model.SimpleEventWithHabitCompleteDates
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.model.schedule.ScheduleSplitType
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.ext.isNotRepeated
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import java.util.TimeZone

object RepeatRRuleParser {

    private fun selectParser(event: Event) =
        if (event.isSolar) SolarRRuleParser() else LunarRRuleParser()

    private fun selectMonthParser(dates: SimpleEventWithHabitCompleteDates) =
        if (dates.simpleEvent.isSolar) {
            EventSolarRRuleParser()
        } else {
            EventLunarRRuleParser()
        }

    /**
     * Returns the event's own range when it does not repeat. Otherwise it returns the first
     * occurrence found in searchRange. If no occurrence falls there, or the rule fails to parse,
     * it falls back to the event's own range, so the result is never null.
     */
    fun findFirstRepeatRange(event: Event, searchRange: DatetimeRange): DatetimeRange {
        if (event.isNotRepeated) {
            return event.getDateRange()
        }

        return selectParser(event).parseSingle(EventWithHabitCompleteDates(event), searchRange)
            ?: event.getDateRange()
    }

    fun getRepeatRanges(event: Event, searchRange: DatetimeRange): List<DatetimeRange> {
        if (event.isNotRepeated) {
            return emptyList()
        }

        // An empty list here can mean either no occurrences in range or a rule that failed to
        // parse.
        return selectParser(event).parseList(EventWithHabitCompleteDates(event), searchRange)
    }

    fun getUiResources(
        event: EventWithHabitCompleteDates,
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType
    ): List<UIEventResource> {
        if (event.event.isNotRepeated) {
            return emptyList()
        }
        return selectParser(event.event).parse(event, searchRange, splitType)
    }

    /**
     * Wraps the plain Event through the single-argument EventWithHabitCompleteDates constructor
     * and delegates to getUiResources.
     */
    @VisibleForTesting
    fun getUiResourcesForEvent(
        event: Event,
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType
    ) = getUiResources(EventWithHabitCompleteDates(event), searchRange, splitType)

    fun getMonthSchedules(
        event: SimpleEventWithHabitCompleteDates,
        searchRange: LocalDateRange
    ): List<MonthSchedule> {
        // Month schedules are gated on hasRepeatRule of the simple event, not on isNotRepeated as
        // the other entry points are.
        if (!event.simpleEvent.hasRepeatRule) {
            return emptyList()
        }

        return selectMonthParser(event).parse(event, searchRange)
    }

    fun getRepeatRangesExcludingOrigin(
        event: Event,
        searchRange: DatetimeRange,
        timeZone: TimeZone
    ): List<DatetimeRange> {
        if (event.isNotRepeated) {
            return emptyList()
        }

        val parser = selectParser(event)
        // Occurrences are computed in the caller's timeZone rather than the app clock zone, which
        // decides where each range starts and ends.
        val ranges =
            parser.parseInTimeZone(EventWithHabitCompleteDates(event), searchRange, timeZone)
        // Returning early keeps ranges.first() from being called on an empty list.
        if (ranges.isEmpty()) {
            return ranges
        }

        // Only the first range is checked. If it contains the event's own range and the rule does
        // not fall on that start day, the list is returned through tail() instead.
        val firstRange = ranges.first()
        if (firstRange.containsRange(event.getDateRange()) && RepetitionUtils.isNotRepeatedOnDay(
                firstRange.start,
                event.repetition?.rrule
            )
        ) {
            return ranges.tail()
        }

        return ranges
    }
}
