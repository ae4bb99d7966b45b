/*
 * Expands a solar repeating event into occurrence ranges from its recurrence rule and turns those
 * overlapping a search range into week-split month schedules. forEachOccurrence iterates the dates
 * or date-times produced from the rule built by SimpleEventRRuleCreator and converts each to a
 * range with toRange. It stops at the first range starting after the search range, skips those
 * shouldSkip rejects, and passes the rest to a callback. parse supplies a callback that appends
 * addSchedules output to one list; the remaining parser entry points return null or empty lists.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.parser

import com.nhn.android.calendar.core.datetime.extension.daysUntil
import com.nhn.android.calendar.core.datetime.extension.isAfterDateTime
import com.nhn.android.calendar.core.datetime.extension.isBeforeDateTime
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.range.Range
import com.nhn.android.calendar.core.datetime.range.ZonedDateTimeRange
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.domain.habit.usecase.CheckHabitCompleteUseCase
import com.nhn.android.calendar.core.ical.iterator.LocalDateIteratorFactory
import com.nhn.android.calendar.core.ical.iterator.ZonedDateTimeIteratorFactory
import com.nhn.android.calendar.core.ical.naver.RepetitionUtils
import com.nhn.android.calendar.core.mobile.domain.repeat.SimpleEventRRuleCreator
import com.nhn.android.calendar.core.mobile.domain.repeat.model.SimpleEventWithHabitCompleteDates
import com.nhn.android.calendar.core.mobile.domain.utils.MonthFilter
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.core.model.schedule.ScheduleSplitType
import com.nhn.android.calendar.legacy.model.db.event.SimpleEvent
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal
import java.util.TimeZone

class EventSolarRRuleParser : RRuleParser<SimpleEventWithHabitCompleteDates, LocalDateRange, MonthSchedule> {

    private val checkHabitCompleteUseCase = CheckHabitCompleteUseCase()

    /**
     * All-day events iterate LocalDates from the start date and timed events iterate
     * ZonedDateTimes from the start. A failure while creating the iterable yields no occurrences
     * instead of an exception.
     */
    private fun createOccurrences(event: SimpleEvent, rrule: String): Iterable<Temporal> {
        return try {
            if (event.isAllDay) {
                LocalDateIteratorFactory.createIterable(
                    rdata = rrule,
                    start = event.startDate
                )
            } else {
                ZonedDateTimeIteratorFactory.createIterable(
                    rdata = rrule,
                    start = event.start as ZonedDateTime
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun getOccurrences(event: SimpleEvent): Iterable<Temporal> {
        return createOccurrences(event, SimpleEventRRuleCreator.buildRule(event))
    }

    /**
     * Rebuilds an occurrence range with the event's own length. All-day occurrences span the same
     * day count as the original, and timed ones the same millisecond duration, with both ends
     * shown in the event's zone.
     */
    private fun toRange(event: SimpleEvent, temporal: Temporal): Range<*> {
        return when (temporal) {
            is LocalDate -> {
                val daysBetween = event.startDate.daysUntil(event.endDate)
                // For daily-100 or daily-1000 anniversaries, every occurrence other than the start
                // date moves back one day, for example an occurrence on the 11th becomes a range
                // starting on the 10th.
                val baseDate = if (isExcludedRepeatStart(event, temporal)) {
                    temporal.minusDays(1)
                } else {
                    temporal
                }

                LocalDateRange.of(
                    baseDate,
                    baseDate.plusDays(daysBetween),
                )
            }
            else -> (temporal as ZonedDateTime).let {
                val millis = Duration.between(event.start, event.end).toMillis()
                ZonedDateTimeRange.of(
                    it.withZoneSameInstant(event.zoneId),
                    it.plus(millis, ChronoUnit.MILLIS).withZoneSameInstant(event.zoneId),
                )
            }
        }
    }

    /**
     * Compares against the end of the search range's last day, so anything on that day still
     * counts as inside.
     */
    private fun isAfterSearchEnd(
        occurrenceStart: Temporal,
        searchRange: LocalDateRange
    ): Boolean {
        return occurrenceStart.isAfterDateTime(searchRange.end, LocalTimeSupport.END_OF_DAY)
    }

    /**
     * Compares against midnight at the start of the search range's first day.
     */
    private fun isBeforeSearchStart(
        occurrenceStart: Temporal,
        searchRange: LocalDateRange
    ): Boolean {
        return occurrenceStart.isBeforeDateTime(searchRange.start, LocalTime.MIN)
    }

    private fun shouldStop(stopAfterFirst: Boolean, count: Int) = stopAfterFirst && count == 1

    /**
     * The repeat type is read from the rrule string, so only the two daily anniversary counts
     * trigger the one-day shift in toRange.
     */
    private fun isExcludedRepeatStart(event: SimpleEvent, date: LocalDate): Boolean {
        val type = RepetitionUtils.parseRepeatType(event.rrule)
        val isDailyRepeat =
            type == RepeatType.DAILY_100 || type == RepeatType.DAILY_1000

        return event.isAnniversary && !event.startDate.isEqual(date) && isDailyRepeat
    }

    /**
     * Copies the event to this occurrence's range, sets habit completion for that range, and
     * appends each of its week-split pieces.
     */
    private fun addSchedules(
        event: SimpleEventWithHabitCompleteDates,
        list: MutableList<MonthSchedule>,
        searchRange: LocalDateRange,
        occurrenceRange: Range<*>
    ) {
        list += with(MonthFilter) {
            event.simpleEvent.copy(
                start = occurrenceRange.start,
                end = occurrenceRange.end,
                isCompleted = checkHabitCompleteUseCase.isHabitCompletedInRange(
                    isHabit = event.simpleEvent.type.isHabit(),
                    isHabitCompleted = event.simpleEvent.isCompleted,
                    habitCompleteDates = event.habitCompleteDates,
                    range = occurrenceRange,
                )
            ).splitByWeek(searchRange = searchRange)
        }
    }

    /**
     * Rejects an occurrence whose end falls before the search range begins, so ones that started
     * earlier but still overlap are kept. It also rejects an occurrence whose week-date range
     * starts before the event's start date.
     */
    fun shouldSkip(event: SimpleEvent, occurrenceRange: Range<*>, searchRange: LocalDateRange): Boolean {
        return isBeforeSearchStart(
            occurrenceStart = occurrenceRange.end,
            searchRange = searchRange
        ) || occurrenceRange.toWeekDateRange().start.isBefore(event.startDate)
    }

    /**
     * splitType is not read here.
     */
    override fun parse(
        event: SimpleEventWithHabitCompleteDates,
        searchRange: LocalDateRange,
        splitType: ScheduleSplitType
    ): List<MonthSchedule> {
        val list = mutableListOf<MonthSchedule>()
        forEachOccurrence(event.simpleEvent, searchRange, { occurrenceRange ->
            addSchedules(event, list, searchRange, occurrenceRange)
        })
        return list
    }

    /**
     * Relies on the iterator producing occurrences in ascending order, because the first one
     * starting after the search range ends the loop. With stopAfterFirst only one occurrence
     * reaches the callback, since the stop check runs after the skip checks and before the
     * callback.
     */
    fun forEachOccurrence(
        event: SimpleEvent,
        searchRange: LocalDateRange,
        rangeCallback: (Range<*>) -> Unit,
        stopAfterFirst: Boolean = false
    ) {
        var count = 0
        for (temporal in getOccurrences(event)) {
            val occurrenceRange = toRange(event, temporal)

            if (isAfterSearchEnd(occurrenceRange.start, searchRange)) break
            if (shouldSkip(event, occurrenceRange, searchRange)) continue
            if (shouldStop(stopAfterFirst, count)) break
            rangeCallback.invoke(occurrenceRange)
            count++
        }
    }

    /**
     * Occurrences are reported only through parse and forEachOccurrence, so this always returns
     * null.
     */
    override fun parseSingle(
        event: SimpleEventWithHabitCompleteDates,
        searchRange: LocalDateRange
    ): LocalDateRange? {
        return null
    }

    /**
     * Always empty; occurrence lists come from forEachOccurrence instead.
     */
    override fun parseList(
        event: SimpleEventWithHabitCompleteDates,
        searchRange: LocalDateRange
    ): List<LocalDateRange> {
        return emptyList()
    }

    /**
     * Always empty regardless of timeZone.
     */
    override fun parseInTimeZone(
        event: SimpleEventWithHabitCompleteDates,
        searchRange: LocalDateRange,
        timeZone: TimeZone
    ): List<LocalDateRange> {
        return emptyList()
    }
}
