/*
 * Expands a solar repeat rule into concrete occurrence ranges. The rule text from
 * RepeatExDateRRuleCreator becomes a date iterable for all-day events, or a datetime iterable in
 * the event's zone otherwise; a parse failure is logged and yields an empty iterable.
 * forEachRepeatRange walks the occurrences and turns each into a range in the app zone that has
 * the event's length. It ends the loop at the first start after the search end, skips ranges that
 * end before the search start or start before the event, and passes the rest to a callback. The
 * override methods use that callback to keep the first range, collect all ranges, or build split
 * UI resources.
 */
package com.nhn.android.calendar.common.schedule.loader.repeat.parser

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.common.CalendarTime
import com.nhn.android.calendar.common.schedule.ScheduleSplitType
import com.nhn.android.calendar.common.schedule.loader.EventUiResourceCreator
import com.nhn.android.calendar.common.schedule.loader.repeat.RepeatExDateRRuleCreator
import com.nhn.android.calendar.common.schedule.loader.repeat.iterator.DateIterable
import com.nhn.android.calendar.common.schedule.loader.repeat.iterator.DateIteratorFactory
import com.nhn.android.calendar.common.schedule.loader.repeat.iterator.DatetimeIteratorFactory
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.model.type.RepeatType
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.date.DatetimeUtils
import com.nhn.android.calendar.ui.schedule.UIEventResource
import com.nhn.android.calendar.ui.write.repetition.RepetitionUtils
import java.util.TimeZone
import timber.log.Timber

class SolarRRuleParser : RRuleParser {

    /** 반복 일정의 기준 시간대를 Event timezone 으로 반복문 돌면서 아래에서 적용하지 않고 iterator 를 생성할 때 적용한다. */
    private fun createDatetimeIterable(rRuleWithExDate: String, event: Event): DatetimeIteratorFactory.DatetimeIterable {
        return DatetimeIteratorFactory.createIterable(
            rRuleWithExDate, event.startDatetime.clone(), event.timeZone
        )
    }

    private fun parseIterable(event: Event, rRuleWithExDate: String): Iterable<Datetime> {
        return try {
            when (event.isAllDay) {
                true -> createDateIterable(rRuleWithExDate, event)
                else -> createDatetimeIterable(rRuleWithExDate, event)
            }
        } catch (exception: Exception) {
            Timber.e(exception, "RRule Parsing Error: " +
                    "schedulePath=${event.schedulePath}, \n rrule=$rRuleWithExDate ")

            ArrayList<Datetime>()
        }
    }

    private fun getRRuleIterable(event: Event): Iterable<Datetime> {
        return parseIterable(event, RepeatExDateRRuleCreator.getRRuleText(event))
    }

    /** 반복 회차를 앱 시간대로 옮기고 원래 일정 길이만큼의 범위를 만든다. */
    private fun createRepeatRange(event: Event, datetime: Datetime, appTimeZone: TimeZone): DatetimeRange {
        val isAllDay: Boolean = event.isAllDay
        // Both lengths come from the event's original start and end. days sizes all-day ranges;
        // millis, measured in the event zone, sizes timed ranges. Example: a 10:00–11:30 event
        // gives millis 5,400,000, so an occurrence at 10:00 ends at 11:30.
        val days: Int = event.startDatetime.daysUntil(event.endDatetime)
        val millis: Long = DatetimeUtils.millisBetweenWithZone(
            event.startDatetime, event.endDatetime, event.timeZone
        )

        // The occurrence datetime is modified in place. Timed occurrences take the event's start
        // hour and minute.
        if (!event.isAllDay) {
            datetime.setHour(event.startDatetime.hour)
            datetime.setMinute(event.startDatetime.minute)
        }

        // The hour and minute are set before the zone change, so those values are set in the
        // event zone.
        if (shouldShiftStart(event, datetime)) {
            datetime.setTimeZone(appTimeZone).addDays(-1)
        } else {
            datetime.setTimeZone(appTimeZone)
        }

        val end = when (isAllDay) {
            // An all-day range ends at the end of the day that lies days after the start. Example:
            // an event from the 1st to the 3rd gives days 2, so an occurrence on the 10th ends at
            // the end of the 12th.
            true -> datetime.plusDays(days).toEndOfDay()
            else -> datetime.plusMillis(millis)
        }

        return DatetimeRange(datetime, end)
    }

    private fun getRepeatType(event: Event): RepeatType {
        // A missing repetition, a missing rrule, or a null parse result all fall back to DAILY,
        // which never triggers the shift.
        return event.repetition?.rrule?.let(RepetitionUtils::parseRepeatType)
            ?: RepeatType.DAILY
    }

    /** 기념일의 DAILY_100/DAILY_1000 반복에서 표시 시작일이 아닌 회차는 하루 앞당긴다. */
    private fun shouldShiftStart(event: Event, datetime: Datetime): Boolean {
        val repeatType: RepeatType = getRepeatType(event)
        val isWeekly: Boolean = repeatType == RepeatType.DAILY_100 || repeatType == RepeatType.DAILY_1000

        // All three conditions must hold. The occurrence equal to displayStart keeps its day.
        return event.isAnniversary && event.displayStart != datetime && isWeekly
    }

    @VisibleForTesting
    fun createDateIterable(rRuleWithExDate: String, event: Event): DateIterable {
        // Unlike the timed iterable, this one is created without the event's time zone.
        return DateIteratorFactory.createIterable(rRuleWithExDate, event.startDatetime.clone())
    }

    fun isStartBeforeEnd(start: Datetime, searchRange: DatetimeRange): Boolean {
        // Returns true when start is after the search end. forEachRepeatRange uses this result to
        // end its loop.
        return start.isAfter(searchRange.end)
    }

    fun isEndAfterStart(end: Datetime, searchRange: DatetimeRange): Boolean {
        // Returns true when end is before the search start.
        return end.isBefore(searchRange.start)
    }

    fun isOutsideRange(
        event: Event,
        repeatRange: DatetimeRange,
        searchRange: DatetimeRange
    ): Boolean {
        // The second check skips occurrences that start before the event's own start. That start
        // is cloned and moved to the occurrence's zone before the comparison.
        return isEndAfterStart(repeatRange.end, searchRange)
                || repeatRange.start.isBeforeMode(
            event.startDatetime.clone().setTimeZone(repeatRange.start.timeZone), true
        )
    }

    fun forEachRepeatRange(
        event: Event,
        searchRange: DatetimeRange,
        appTimeZone: TimeZone,
        datetimeRangeCallback: (DatetimeRange) -> Unit,
        onlyFirst: Boolean = false
    ) {
        // Counts the ranges already passed to the callback.
        var parseCount = 0

        for (datetime in getRRuleIterable(event)) {
            val repeatRange = createRepeatRange(event, datetime, appTimeZone)

            // This is a break, not a continue, so every occurrence after the first one that starts
            // past searchRange.end goes unvisited.
            if (isStartBeforeEnd(repeatRange.start, searchRange)) {
                break
            }

            if (isOutsideRange(event, repeatRange, searchRange)) {
                continue
            }

            // With onlyFirst, parseCount is 1 after the first delivery, so the next range in range
            // breaks the loop. The callback therefore runs at most once.
            if (shouldStop(onlyFirst, parseCount)) {
                break
            }

            datetimeRangeCallback(repeatRange)
            parseCount++
        }
    }

    fun collectRepeatRanges(
        event: Event, searchRange: DatetimeRange, timeZone: TimeZone
    ): List<DatetimeRange> {
        val repeatRanges = mutableListOf<DatetimeRange>()
        forEachRepeatRange(
            event,
            searchRange,
            timeZone,
            datetimeRangeCallback = { repeatRange ->
                repeatRanges.add(repeatRange)
            },
            onlyFirst = false,
        )

        return repeatRanges
    }

    override fun parseToDatetimeRange(
        event: Event,
        searchRange: DatetimeRange
    ): DatetimeRange? {
        // Stays null when no occurrence falls inside searchRange.
        var firstRepeatRange: DatetimeRange? = null
        forEachRepeatRange(event, searchRange, CalendarTime.getInstance().timeZone, {
            firstRepeatRange = it
        }, true)

        return firstRepeatRange
    }

    override fun parseToDatetimeRanges(event: Event, searchRange: DatetimeRange): List<DatetimeRange> {
        return collectRepeatRanges(event, searchRange, CalendarTime.getInstance().timeZone)
    }

    @Suppress("LocalVariableName")
    override fun parseToEventResources(event: Event, searchRange: DatetimeRange, splitType: ScheduleSplitType): List<UIEventResource> {
        val splitResources = mutableListOf<UIEventResource>()

        // Each occurrence gets a cloned event whose start and end are replaced by the occurrence
        // range. That clone is split against searchRange by splitType, and the results are
        // appended in occurrence order.
        forEachRepeatRange(event, searchRange, CalendarTime.getInstance().timeZone, { repeatRange ->
            val _event = event.clone().also { eventToSplit ->
                eventToSplit.startDatetime = repeatRange.start
                eventToSplit.endDatetime = repeatRange.end
            }

            splitResources.addAll(EventUiResourceCreator.splitEventUiResources(_event, searchRange, splitType))
        })

        return splitResources
    }

    /**
     * Same as the two-argument overload, but uses the caller's zone instead of the CalendarTime
     * zone. RepeatRRuleParser.getRepeatRangesInZone reaches this overload.
     */
    override fun parseToDatetimeRanges(event: Event, searchRange: DatetimeRange, timeZone: TimeZone): List<DatetimeRange> {
        return collectRepeatRanges(event, searchRange, timeZone)
    }

    /**
     * Returns true only when onlyFirst is set and one range has already been delivered.
     */
    private fun shouldStop(onlyFirst: Boolean, parseCount: Int) = onlyFirst && parseCount == 1
}
