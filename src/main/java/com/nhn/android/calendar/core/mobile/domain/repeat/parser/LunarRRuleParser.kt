/*
 * Expands a lunar-calendar yearly repeat into solar date ranges, with one candidate for each lunar
 * year from the start's lunar year through getLastYear. Each year, the start's lunar month and day
 * are converted to a solar start. Years where that date doesn't exist, or where a required leap
 * date isn't leap, are skipped. Starts that match a stored repeat date are excluded. iterateRanges
 * does the walk and hands each kept range to a callback. parse turns the ranges into UI resources
 * with habit completion, parseSingle keeps just the first range and parseList collects all of
 * them.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.parser

import androidx.annotation.VisibleForTesting

import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.lunar.LunarValidationException
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.domain.habit.usecase.CheckHabitCompleteUseCase
import com.nhn.android.calendar.core.domain.repeat.RepeatUtils
import com.nhn.android.calendar.core.ical.extensions.hasCount
import com.nhn.android.calendar.core.mobile.domain.repeat.EventUiResourceCreator
import com.nhn.android.calendar.core.mobile.domain.repeat.RepeatEventDateTimeUtils
import com.nhn.android.calendar.core.mobile.domain.repeat.model.EventWithHabitCompleteDates
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleSplitType
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.DatetimeUtils
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.ui.UIEventResource

import java.util.TimeZone

import net.fortuna.ical4j.model.Recur

import timber.log.Timber

internal class LunarRRuleParser : RRuleParser<EventWithHabitCompleteDates, DatetimeRange, UIEventResource> {

    /**
     * Created on first use, which is the first getRepeatDateStrings call.
     */
    private val scheduleBo by lazy { ScheduleBO() }
    /**
     * Upper bound for every year computed by getLastYear and getEndYear.
     */
    private val maxYear: Int = SupportDateTime.maxDateTime.year

    private val checkHabitComplete = CheckHabitCompleteUseCase()

    /**
     * Each repeat datetime of the event is formatted with the event's own date pattern, the same
     * pattern containsDate uses, so exclusion is an exact string match.
     */
    private fun getRepeatDateStrings(event: Event): List<String> {
        val dateStrings = ArrayList<String>()
        val repeatDatetimes = scheduleBo.getRepeatDatetimes(event.eventId)

        if (repeatDatetimes.isEmpty()) return ArrayList()

        val format = RepeatEventDateTimeUtils.getDateFormatPattern(event)
        repeatDatetimes.mapTo(dateStrings) { it.toString(format) }

        return dateStrings
    }

    /**
     * Returns null when the lunar date has no solar form for that year. For example, day 30 in a
     * month whose last day is 29 gives 30 - 29 = 1 and is moved to 29, while a larger gap or an
     * out-of-range day gives null. A leap request also gives null when the converted date is not a
     * lunar leap date.
     */
    private fun toSolarDatetime(year: Int, month: Int, day: Int, isLeapDay: Boolean): Datetime? {
        var targetDay = day
        if (isInvalidDate(year, month, targetDay, isLeapDay)) {
            if (LunarDatetimeFactory.isDayOutOfRange(year, targetDay)) return null
            if (targetDay - LunarDatetimeFactory.getLastDayOfMonth(year, month, isLeapDay) != 1) return null
            // a day just past the month's last day falls back to the last day
            targetDay -= 1
        }

        val localDate = LunarDatetimeFactory.toSolarDate(
            LunarDatetime(year, month, targetDay, isLeapDay)
        ) ?: return null

        return if (isLeapDay && !isLeapDate(DatetimeSupport.fromLocalDate(localDate))) {
            null
        } else {
            DatetimeSupport.fromLocalDate(localDate)
        }
    }

    private fun isInvalidDate(year: Int, month: Int, day: Int, isLeapDay: Boolean): Boolean {
        return !LunarDatetimeFactory.isValidLunarDate(year, month, day, isLeapDay)
    }

    /**
     * True only when the flag is set and exactly one occurrence has been counted; iterateRanges
     * passes firstOnly as the flag.
     */
    private fun isFirstLeapOccurrence(isLeapDay: Boolean, occurrenceCount: Int): Boolean {
        return when {
            isLeapDay -> occurrenceCount == 1
            else -> false
        }
    }

    /**
     * Calls callback once for each range that is not excluded and ends at or after
     * searchRange.start. All-day ranges keep the original span in whole days and end at end of
     * day; timed ranges keep the original offset in milliseconds. Any exception is logged and ends
     * the walk, and the ranges already delivered stay delivered.
     */
    fun iterateRanges(
        event: Event,
        searchRange: DatetimeRange,
        callback: (DatetimeRange) -> Unit,
        firstOnly: Boolean = false,
    ) {
        val isAllDay = event.isAllDay
        val startDiffDays = event.start.signedDaysUntil(event.end)
        val diff = DatetimeUtils.getOffsetMillisDiff(event.start, event.end, event.timeZone)

        try {
            val datetime = LunarDatetimeFactory.fromCalendar(event.start.calendar)
            val startYear = datetime.year
            val month = datetime.month
            val day = datetime.day
            val isLeapDay = EventDateType.LEAP == event.dateType
            var occurrenceCount = 0
            val lastYear = getLastYear(event)
            val repeatDateStrings = getRepeatDateStrings(event)

            for (year in startYear..lastYear) {
                // Years where the date doesn't exist are skipped and are not counted.
                val startDatetime = toSolarDatetime(year, month, day, isLeapDay) ?: continue
                // Passing repeatEndDatetime ends the walk even before lastYear is reached.
                if (startDatetime.isAfter(event.repeatEndDatetime)) break

                if (isLeapDay && !isLeapDate(startDatetime)) continue

                val endDatetime = if (isAllDay) {
                    startDatetime.plusDays(startDiffDays).setEndOfDay()
                } else {
                    startDatetime.plusMillis(diff)
                }

                val isExceptDay = containsDate(event, repeatDateStrings, startDatetime)
                val isOverlapped = !endDatetime.isBefore(searchRange.start)

                if (!isExceptDay && isOverlapped) {
                    // This is checked only for kept ranges, so an excluded or earlier occurrence
                    // never stops the loop; the first kept start after the range end does.
                    if (startDatetime.isAfter(searchRange.end)) break
                    // With firstOnly, this fires on the second kept range, before its callback
                    // runs, so only one range is delivered.
                    if (isFirstLeapOccurrence(firstOnly, occurrenceCount)) break

                    callback(DatetimeRange(startDatetime, endDatetime))
                    occurrenceCount++
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG).w(e)
        }
    }

    /**
     * Formats a clone of datetime with the event's pattern and looks for an exact match in the
     * list.
     */
    private fun containsDate(event: Event, exDates: List<String>, datetime: Datetime): Boolean {
        val dateString = datetime.clone().toString(RepeatEventDateTimeUtils.getDateFormatPattern(event))
        return exDates.contains(dateString)
    }

    /**
     * A date that can't be converted to lunar counts as not leap.
     */
    private fun isLeapDate(datetime: Datetime): Boolean {
        return datetime.toLunarDatetime()?.isLeap ?: false
    }

    @VisibleForTesting
    @Throws(LunarValidationException::class)
    fun getLastYear(event: Event): Int {
        if (isInfiniteRepeat(event)) {
            val recur: Recur? = RepeatUtils.getRecur(event.repetition?.rrule)
            return if (recur?.hasCount == true) {
                getEndYear(event, recur.count)
            } else {
                maxYear
            }
        }

        val endYear = event.repeatEndDatetime.year
        return if (endYear > maxYear) {
            maxYear
        } else {
            LunarDatetimeFactory.fromCalendar(event.repeatEndDatetime.calendar).year
        }
    }

    @VisibleForTesting
    fun getEndYear(event: Event, count: Int): Int {
        // For example, lunar start year 2020 with count 3 gives 2022. Years skipped during
        // iteration still use up this span, so fewer than count ranges may result.
        val endYear = LunarDatetimeFactory.fromCalendar(event.start.calendar).year + count - 1
        return if (endYear > maxYear) maxYear else endYear
    }

    private fun isInfiniteRepeat(event: Event): Boolean {
        return SupportDateTime.isInfinite(event.repeatEndDatetime)
    }

    /**
     * Each range becomes a clone of the event with that start and end, and completeYn is
     * recomputed over the range's local dates, so the stored event is not changed. Resources are
     * built against the whole searchRange and splitType.
     */
    override fun parse(
        event: EventWithHabitCompleteDates,
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType,
    ): List<UIEventResource> {
        val results = mutableListOf<UIEventResource>()
        iterateRanges(event.event, searchRange, { range ->
            val convertedEvent = event.event.clone().apply {
                start = range.start
                end = range.end
                completeYn = checkHabitComplete.isHabitCompletedInRange(
                    isHabit = event.event.scheduleType.isHabit(),
                    isHabitCompleted = event.event.completeYn,
                    habitCompleteDates = event.habitCompleteDates,
                    range = LocalDateRange.of(range.start.toLocalDate3(), range.end.toLocalDate3()),
                )
            }

            results.addAll(EventUiResourceCreator.createResources(convertedEvent, searchRange, splitType))
        })

        return results
    }

    /**
     * firstOnly limits the callback to one call, so result holds the first range or stays null.
     */
    override fun parseSingle(event: EventWithHabitCompleteDates, searchRange: DatetimeRange): DatetimeRange? {
        var result: DatetimeRange? = null
        iterateRanges(event.event, searchRange, { range -> result = range }, firstOnly = true)
        return result
    }

    override fun parseList(event: EventWithHabitCompleteDates, searchRange: DatetimeRange): List<DatetimeRange> {
        val datetimeRanges = mutableListOf<DatetimeRange>()
        iterateRanges(event.event, searchRange, { range ->
            datetimeRanges.add(range)
        })
        return datetimeRanges
    }

    /**
     * timeZone is not used, so the result is the same as parseList.
     */
    override fun parseInTimeZone(
        event: EventWithHabitCompleteDates,
        searchRange: DatetimeRange,
        timeZone: TimeZone,
    ): List<DatetimeRange> {
        return parseList(event, searchRange)
    }

    companion object {
        private const val TAG = "LunarRRuleParser"
    }
}
