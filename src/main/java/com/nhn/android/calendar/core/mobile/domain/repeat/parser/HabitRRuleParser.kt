/*
 * Expands a habit's repeat rule into one HabitDayState for each occurrence inside a search range,
 * each marked complete or not. parse builds the rule string from the habit and iterates its
 * occurrences, as LocalDate for all-day habits and as ZonedDateTime otherwise. It loads the
 * habit's stored dates from the repository once, before the loop. Each occurrence is bounded by
 * the range, moved into the habit's time zone, filtered by the weekly check and then tested
 * against the loaded dates. The other parser entry points return nothing.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.parser

import com.nhn.android.calendar.core.datetime.extension.isEqualOrAfter
import com.nhn.android.calendar.core.datetime.extension.isOnOrAfter
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.extension.toZone
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.range.TemporalRange
import com.nhn.android.calendar.core.domain.habit.usecase.CheckHabitCompleteUseCase
import com.nhn.android.calendar.core.ical.iterator.LocalDateIteratorFactory
import com.nhn.android.calendar.core.ical.iterator.ZonedDateTimeIteratorFactory
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository
import com.nhn.android.calendar.core.mobile.domain.repeat.HabitEventRRuleCreator
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.CheckWeeklyValidationUseCase
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.core.mobile.model.habit.HabitDayState
import com.nhn.android.calendar.core.model.schedule.ScheduleSplitType

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.Temporal
import java.util.TimeZone

import javax.inject.Inject

class HabitRRuleParser @Inject constructor(
    private val habitRepository: HabitRepository,
    private val checkHabitComplete: CheckHabitCompleteUseCase,
    private val checkWeeklyValidation: CheckWeeklyValidationUseCase,
) : RRuleParser<Habit, TemporalRange, HabitDayState> {

    /**
     * Any failure while building the iterator, such as a malformed rule, yields an empty iterable,
     * so parse then returns an empty list instead of throwing.
     */
    private fun parseOccurrences(habit: Habit, rruleString: String): Iterable<Temporal> = try {
        if (habit.isAllDay()) {
            LocalDateIteratorFactory.createIterable(rruleString, habit.startDate)
        } else {
            ZonedDateTimeIteratorFactory.createIterable(rruleString, habit.startZonedDateTime())
        }
    } catch (exception: Exception) {
        emptyList()
    }

    /**
     * Dates come from the repository, keyed by eventId, and all-day dates are returned unchanged.
     * For timed habits each date is placed at the habit's start time in the habit's own zone, then
     * re-read as a date after toClockZone.
     */
    private fun loadDates(habit: Habit): List<LocalDate> {
        val exDates = habitRepository.getExDates(habit.eventId)
        if (habit.isAllDay()) return exDates

        return exDates.map { exDate ->
            val zonedDateTime = ZonedDateTime.of(exDate, habit.startTime, ZoneId.of(habit.timeZone))

            zonedDateTime.toClockZone().toLocalDate()
        }
    }

    /**
     * Returns true when current is on or after end, and parse treats that as the exclusive end of
     * the range. The casts require the range bounds to have the same type as the occurrences:
     * LocalDate for all-day habits and ZonedDateTime otherwise, or a ClassCastException follows.
     */
    private fun isSameDay(habit: Habit, current: Temporal, end: Temporal): Boolean {
        return if (habit.isAllDay()) {
            (current as LocalDate).isOnOrAfter(end as LocalDate)
        } else {
            (current as ZonedDateTime).isEqualOrAfter(end as ZonedDateTime)
        }
    }

    /**
     * Follows the same casting rule as isSameDay. It is true only when current is strictly before
     * start, so an occurrence exactly at start is kept.
     */
    private fun isBeforeDay(habit: Habit, current: Temporal, start: Temporal): Boolean {
        return if (habit.isAllDay()) {
            (current as LocalDate).isBefore(start as LocalDate)
        } else {
            (current as ZonedDateTime).isBefore(start as ZonedDateTime)
        }
    }

    private fun isNotWeeklyValid(rruleString: String, current: Temporal): Boolean {
        return !checkWeeklyValidation.isValidWeeklyRule(rruleString, current)
    }

    /**
     * Only zoned values are moved to the given zone; LocalDate occurrences pass through unchanged.
     */
    private fun Temporal.withTimeZone(timeZone: String) = when (this) {
        is ZonedDateTime -> this.toZone(ZoneId.of(timeZone))
        else -> this
    }

    override fun parse(
        event: Habit,
        searchRange: TemporalRange,
        splitType: ScheduleSplitType,
    ): List<HabitDayState> {
        val rruleString = HabitEventRRuleCreator.toRRuleString(event)
        val occurrences = parseOccurrences(event, rruleString)
        val exDates = loadDates(event)

        val habitDayStates = ArrayList<HabitDayState>()
        // The break assumes occurrences arrive in ascending order. The first one at or past the
        // range end stops the loop, which also ends iteration of an unbounded rule.
        for (current in occurrences) {
            if (isSameDay(event, current, searchRange.end)) break
            if (isBeforeDay(event, current, searchRange.start)) continue

            // The weekly check and the date used for completion both see the occurrence in the
            // habit's zone, not in the zone of the search range.
            val normalizedCurrent = current.withTimeZone(event.timeZone)
            if (isNotWeeklyValid(rruleString, normalizedCurrent)) continue

            // Completion is judged over a one-day range built from the occurrence's own date,
            // against the dates loaded before the loop.
            val isCompleted = checkHabitComplete.isHabitCompletedInRange(
                isHabit = true,
                isHabitCompleted = false,
                habitCompleteDates = exDates,
                range = LocalDateRange.of(
                    normalizedCurrent.toLocalDateOption(),
                    normalizedCurrent.toLocalDateOption(),
                ),
            )

            habitDayStates.add(
                HabitDayState(-1L, normalizedCurrent, isCompleted),
            )
        }
        return habitDayStates
    }

    /**
     * Only parse gives results for habits; the single, list and time-zone variants return null or
     * an empty list.
     */
    override fun parseSingle(event: Habit, searchRange: TemporalRange): TemporalRange? = null
    override fun parseList(event: Habit, searchRange: TemporalRange): List<TemporalRange> = emptyList()
    override fun parseInTimeZone(
        event: Habit,
        searchRange: TemporalRange,
        timeZone: TimeZone,
    ): List<TemporalRange> = emptyList()

}
