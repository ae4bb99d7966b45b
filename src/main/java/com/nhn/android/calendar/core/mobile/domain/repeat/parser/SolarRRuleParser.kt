/*
 * Expands a solar-calendar event's repeat rule into concrete occurrence ranges.
 * RepeatExDateRRuleCreator builds the rule string, which is turned into an iterable of start
 * datetimes: date-only for all-day events, zone-aware otherwise. forEachRepeatRange walks that
 * iterable, turns each start into a DatetimeRange in the requested zone, filters it against the
 * search range and passes matches to a callback. The public entry points differ only in that
 * callback and in whether iteration stops after the first match. parse also clones the event for
 * each occurrence and sets its habit completion before building UI resources.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.parser

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.domain.habit.usecase.CheckHabitCompleteUseCase
import com.nhn.android.calendar.core.ical.naver.RepetitionUtils
import com.nhn.android.calendar.core.mobile.domain.repeat.EventUiResourceCreator
import com.nhn.android.calendar.core.mobile.domain.repeat.RepeatExDateRRuleCreator
import com.nhn.android.calendar.core.mobile.domain.repeat.iterator.DateIterable
import com.nhn.android.calendar.core.mobile.domain.repeat.iterator.DateIteratorFactory
import com.nhn.android.calendar.core.mobile.domain.repeat.iterator.DatetimeIteratorFactory
import com.nhn.android.calendar.core.mobile.domain.repeat.model.EventWithHabitCompleteDates
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.core.model.schedule.ScheduleSplitType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.DatetimeUtils
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import timber.log.Timber
import java.util.TimeZone

class SolarRRuleParser : RRuleParser<EventWithHabitCompleteDates, DatetimeRange, UIEventResource> {

    /**
     * Created once per parser instance and used only by parse to decide completeYn for each
     * occurrence.
     */
    private val habitCompleteUseCase = CheckHabitCompleteUseCase()

    private fun createDatetimeIterable(
        rRuleWithExDate: String,
        event: Event
    ): DatetimeIteratorFactory.DatetimeIterable {
        val dtStart = event.start.clone()
        val timeZone = event.timeZone

        // Timed events iterate in the event's own time zone, starting from a clone of its start.
        return DatetimeIteratorFactory.createDatetimeIterable(rRuleWithExDate, dtStart, timeZone)
    }

    private fun iterateDatetimes(
        event: Event,
        rRuleWithExDate: String
    ): Iterable<Datetime> {
        // Any exception from building the iterable is logged with the schedule path and rule and
        // turns into an empty iterable. The event then simply yields no occurrences instead of
        // failing the caller.
        return try {
            if (event.isAllDay) {
                createDateIterable(rRuleWithExDate, event)
            } else {
                createDatetimeIterable(rRuleWithExDate, event)
            }
        } catch (e: Exception) {
            Timber.e(e, "RRule Parsing Error: schedulePath=${event.schedulePath}, \n rrule=$rRuleWithExDate ")
            emptyList()
        }
    }

    private fun getRepeatDatetimes(event: Event): Iterable<Datetime> {
        val rRuleWithExDate = RepeatExDateRRuleCreator.buildRule(event)

        return iterateDatetimes(event, rRuleWithExDate)
    }

    private fun createRepeatRange(
        event: Event,
        repeatDatetime: Datetime,
        appTimeZone: TimeZone,
    ): DatetimeRange {
        val isAllDay = event.isAllDay
        // Both spans come from the original event. dayDiff sets the end of all-day occurrences,
        // and durationInMillis, measured with offsets in the event's zone, sets the end of timed
        // ones.
        val dayDiff = event.start.signedDaysUntil(event.end)
        val durationInMillis =
            DatetimeUtils.getOffsetMillisDiff(event.start, event.end, event.timeZone)

        if (shouldSkipDatetime(event, repeatDatetime)) {
            // 기념일 100일/1000일 반복에서 원본 시작일과 다른 날짜는 하루 앞당긴다.
            repeatDatetime.withTimeZone(appTimeZone)
                .addDays(-1)
        } else {
            repeatDatetime.withTimeZone(appTimeZone)
        }

        // Timed occurrences are pinned to the original start's hour and minute before the end is
        // added.
        if (!event.isAllDay) {
            repeatDatetime.setHour(event.start.hourOfDay)
            repeatDatetime.setMinute(event.start.minute)
        }
        // Example: an all-day event from Monday to Wednesday has dayDiff 2, so an occurrence on
        // Friday ends at the end of Sunday. A 90-minute timed event gets an end 90 minutes after
        // the occurrence start.
        val end = when {
            isAllDay -> repeatDatetime.plusDays(dayDiff).setEndOfDay()
            else -> repeatDatetime.plusMillis(durationInMillis)
        }

        return DatetimeRange(repeatDatetime, end)
    }

    private fun getRepeatType(event: Event): RepeatType {
        // A missing repetition or rrule is treated as DAILY.
        val rrule = event.repetition?.rrule ?: return RepeatType.DAILY

        return RepetitionUtils.parseRepeatType(rrule)
    }

    private fun isLimitReached(limitEnabled: Boolean, count: Int): Boolean {
        // With the limit on, this is true once one range has already been delivered, so at most
        // one callback runs.
        return limitEnabled && count == 1
    }

    private fun shouldSkipDatetime(
        event: Event,
        datetime: Datetime,
    ): Boolean {
        val repeatType = getRepeatType(event)

        // Only the 100-day and 1000-day counting types qualify. The event must also be an
        // anniversary, and the datetime must differ from originalStart.
        val isExCounting =
            repeatType == RepeatType.DAILY_100 || repeatType == RepeatType.DAILY_1000

        return event.isAnniversary && event.originalStart != datetime && isExCounting
    }

    override fun parseList(
        event: EventWithHabitCompleteDates,
        searchRange: DatetimeRange
    ): List<DatetimeRange> {
        return getRepeatRangesInZone(
            event = event.event,
            searchRange = searchRange,
            timeZone = AppClock.timeZone
        )
    }

    override fun parseInTimeZone(
        event: EventWithHabitCompleteDates,
        searchRange: DatetimeRange,
        timeZone: TimeZone
    ): List<DatetimeRange> {
        return getRepeatRangesInZone(event.event, searchRange, timeZone)
    }

    @VisibleForTesting
    fun createDateIterable(
        rRuleWithExDate: String,
        event: Event
    ): DateIterable {
        val dtStart = event.start.clone()

        return DateIteratorFactory.createDateIterable(rRuleWithExDate, dtStart)
    }

    fun isStartBeforeSearchEnd(start: Datetime, searchRange: DatetimeRange): Boolean {
        // True when start lies after the search range's end. forEachRepeatRange stops iterating at
        // the first such occurrence.
        return start.isAfter(searchRange.end)
    }

    fun isEndAfterSearchStart(end: Datetime, searchRange: DatetimeRange): Boolean {
        // True when end lies before the search range's start, meaning the occurrence finished
        // before the window opens.
        return end.isBefore(searchRange.start)
    }

    fun isOutOfRange(
        event: Event,
        repeatRange: DatetimeRange,
        searchRange: DatetimeRange
    ): Boolean {
        // An occurrence is skipped if it ended before the search window or starts before the
        // event's own start. The event start is compared after conversion into the occurrence's
        // zone.
        return isEndAfterSearchStart(
            end = repeatRange.end,
            searchRange = searchRange
        ) || repeatRange.start.isBefore(
            event.start.clone().withTimeZone(repeatRange.start.timeZone),
            true
        )
    }

    override fun parse(
        event: EventWithHabitCompleteDates,
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType
    ): List<UIEventResource> {
        val repeats = mutableListOf<UIEventResource>()

        forEachRepeatRange(
            event = event.event,
            searchRange = searchRange,
            appTimeZone = AppClock.timeZone,
            datetimeRangeCallback = { repeatRange ->
                val repeatEvent = event.event.clone()
                repeatEvent.start = repeatRange.start
                repeatEvent.end = repeatRange.end
                repeatEvent.completeYn = habitCompleteUseCase.isHabitCompletedInRange(
                    isHabit = event.event.scheduleType.isHabit(),
                    isHabitCompleted = event.event.completeYn,
                    habitCompleteDates = event.habitCompleteDates,
                    range = LocalDateRange.of(
                        start = repeatRange.start.toLocalDate3(),
                        end = repeatRange.end.toLocalDate3()
                    )
                )

                repeats.addAll(
                    EventUiResourceCreator.createResources(repeatEvent, searchRange, splitType)
                )
            }
        )

        return repeats
    }

    fun forEachRepeatRange(
        event: Event,
        searchRange: DatetimeRange,
        appTimeZone: TimeZone,
        datetimeRangeCallback: (DatetimeRange) -> Unit,
        isLimited: Boolean = false,
    ) {
        var count = 0

        for (repeatDatetime in getRepeatDatetimes(event)) {
            val repeatRange = createRepeatRange(event, repeatDatetime, appTimeZone)

            // This check runs before the range filter. The first occurrence starting past the
            // window ends the loop, and no later occurrence is visited.
            if (isStartBeforeSearchEnd(repeatRange.start, searchRange)) {
                break
            }

            if (isOutOfRange(event, repeatRange, searchRange)) {
                continue
            }

            // The limit is checked only after the range filter, so skipped occurrences do not
            // count toward it.
            if (isLimitReached(isLimited, count)) {
                break
            }

            datetimeRangeCallback(repeatRange)
            count++
        }
    }

    override fun parseSingle(
        event: EventWithHabitCompleteDates,
        searchRange: DatetimeRange,
    ): DatetimeRange? {
        // Stays null when no occurrence matches. RepeatRRuleParser.findFirstRepeatRange then falls
        // back to the event's own range.
        var range: DatetimeRange? = null

        forEachRepeatRange(
            event = event.event,
            searchRange = searchRange,
            appTimeZone = AppClock.timeZone,
            datetimeRangeCallback = { repeatRange ->
                range = repeatRange
            },
            isLimited = true
        )

        return range
    }

    fun getRepeatRangesInZone(
        event: Event,
        searchRange: DatetimeRange,
        timeZone: TimeZone,
    ): List<DatetimeRange> {
        val ranges = mutableListOf<DatetimeRange>()

        // Collects every matching range, in iteration order, with no limit.
        forEachRepeatRange(
            event = event,
            searchRange = searchRange,
            appTimeZone = timeZone,
            datetimeRangeCallback = { repeatRange ->
                ranges.add(repeatRange)
            }
        )

        return ranges
    }
}
