/*
 * Expands a yearly repeating lunar-calendar event into solar-date occurrences and turns each one
 * that falls in a search range into week-split month schedules. generateRanges walks lunar years
 * from the start date's lunar year up to the year from getLunarEndYear. For each year it maps the
 * event's lunar month and day to a solar date through convertLunarToSolar, drops exception dates
 * and dates outside the window, and passes each remaining occurrence range to a callback. parse
 * supplies a callback that appends addSchedules output to one list; the other parser entry points
 * return null or empty lists.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.parser

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.datetime.extension.daysUntil
import com.nhn.android.calendar.core.datetime.extension.isAtOrAfterMaximumYear
import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.extension.toUtcLocalDate
import com.nhn.android.calendar.core.ical.extensions.hasCount
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.lunar.LunarValidationException
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.range.Range
import com.nhn.android.calendar.core.datetime.range.ZonedDateTimeRange
import com.nhn.android.calendar.core.domain.habit.usecase.CheckHabitCompleteUseCase
import com.nhn.android.calendar.core.domain.repeat.RepeatUtils
import com.nhn.android.calendar.core.mobile.domain.repeat.RepeatEventDateTimeUtils
import com.nhn.android.calendar.core.mobile.domain.repeat.model.SimpleEventWithHabitCompleteDates
import com.nhn.android.calendar.core.mobile.domain.utils.MonthFilter
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleSplitType
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.event.SimpleEvent
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal
import java.util.TimeZone
import timber.log.Timber

class EventLunarRRuleParser : RRuleParser<SimpleEventWithHabitCompleteDates, LocalDateRange, MonthSchedule> {

    /**
     * Upper bound for the generated lunar years; every year cap below compares against it.
     */
    private val maxYear = SupportDateTime.maxDateTime.year

    /**
     * Decides per-occurrence habit completion inside addSchedules.
     */
    private val checkHabitCompleteUseCase = CheckHabitCompleteUseCase()

    /**
     * Formats each exception date with formatExDate so containsDate can match occurrences by
     * string equality; an event without exception dates gives an empty list.
     */
    private fun getRepeatDateStrings(event: SimpleEvent): List<String> {
        val result = mutableListOf<String>()

        val exDates = RepeatEventDateTimeUtils.getSimpleEventExDates(event)
        if (exDates.isEmpty()) return mutableListOf()

        exDates.forEach { result.add(RepeatEventDateTimeUtils.formatExDate(it)) }
        return result
    }

    /**
     * True only when the caller wants the first occurrence alone and one has already been
     * delivered; since it is checked before each callback, at most one callback runs in that mode.
     */
    private fun shouldStop(stopAfterFirst: Boolean, count: Int) = stopAfterFirst && count == 1

    private fun containsDate(repeatDates: List<String>, date: LocalDate): Boolean {
        return repeatDates.contains(RepeatEventDateTimeUtils.formatExDate(date))
    }

    /**
     * True when the repeat end date reaches the maximum supported year, which getLunarEndYear
     * treats as an open-ended repeat bounded by maxYear or by the rule's count.
     */
    private fun isStartDateEligible(event: SimpleEvent): Boolean {
        val endYear = event.repeatEndDateTime.toLocalDate()
        return endYear.isAtOrAfterMaximumYear()
    }

    /**
     * Any failure converting the solar date back to lunar is treated as not a leap month, so
     * callers drop the date rather than fail.
     */
    private fun isLeapLunarMonth(date: LocalDate): Boolean {
        return try {
            LunarDatetimeFactory.fromSolarDate(date).isLeap
        } catch (e: Exception) {
            false
        }
    }

    private fun isInvalidLunarDate(
        lunarYear: Int,
        lunarMonth: Int,
        lunarDay: Int,
        isLunarLeapMonth: Boolean
    ): Boolean {
        return !LunarDatetimeFactory.isValidLunarDate(
            lunarYear,
            lunarMonth,
            lunarDay,
            isLunarLeapMonth
        )
    }

    /**
     * Copies the event with this occurrence's start and end, sets completion from the habit
     * complete dates that fall in that range, then splits the copy by week within the search range
     * and appends every resulting piece.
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
     * Picks the last lunar year to generate. An open-ended repeat uses maxYear unless its rule has
     * a COUNT, in which case the count decides. Otherwise a repeat end year beyond maxYear is
     * clamped, and any other end date is converted to its lunar year.
     */
    @VisibleForTesting
    @Throws(LunarValidationException::class)
    fun getLunarEndYear(event: SimpleEvent): Int {
        return if (isStartDateEligible(event)) {
            val recur = RepeatUtils.getRecur(event.rrule)
            if (recur == null || !recur.hasCount) {
                maxYear
            } else {
                getLunarEndYearByCount(event, recur.count)
            }
        } else {
            val repeatEndYear = event.repeatEndDateTime.year
            if (repeatEndYear > maxYear) {
                maxYear
            } else {
                LunarDatetimeFactory.fromZonedDateTime(event.repeatEndDateTime).year
            }
        }
    }

    /**
     * One occurrence per year from the lunar start year, capped at maxYear. For example, a start
     * year Y with count 3 gives Y + 2.
     */
    @VisibleForTesting
    fun getLunarEndYearByCount(event: SimpleEvent, count: Int): Int {
        val year = LunarDatetimeFactory.fromZonedDateTime(event.startDateTime).year
        val endYear = year + count - 1
        return if (endYear > maxYear) maxYear else endYear
    }

    /**
     * Returns the solar date for a lunar date, or null when that lunar date cannot be used in the
     * given year. A day exactly one past the month's length moves to the last day, for example day
     * 30 in a 29-day month becomes day 29. A larger overshoot, or a day that isLunarDayMissing
     * reports for the year, gives null. A leap-month request whose result does not land in a leap
     * lunar month also gives null, so years without that leap month are skipped.
     */
    fun convertLunarToSolar(
        year: Int,
        month: Int,
        day: Int,
        isLeapMonth: Boolean
    ): LocalDate? {
        var correctedDay = day

        if (isInvalidLunarDate(year, month, correctedDay, isLeapMonth)) {
            if (LunarDatetimeFactory.isLunarDayMissing(year, correctedDay)) {
                return null
            }

            val shiftDay =
                correctedDay - LunarDatetimeFactory.lunarMonthLength(year, month, isLeapMonth)

            if (shiftDay == 1) {
                // 음력 월의 일수를 하루 넘는 날짜는 그 달의 말일로 보정
                correctedDay--
            } else {
                return null
            }
        }
        val date = LunarDatetimeFactory.toSolarDate(
            LunarDatetime(year, month, correctedDay, isLeapMonth)
        )
        if (isLeapMonth && !isLeapLunarMonth(date!!)) return null
        return date
    }

    /**
     * Collects week-split schedules for every occurrence generateRanges reports within
     * searchRange; splitType is not read here.
     */
    override fun parse(
        event: SimpleEventWithHabitCompleteDates,
        searchRange: LocalDateRange,
        splitType: ScheduleSplitType
    ): List<MonthSchedule> {
        val list = mutableListOf<MonthSchedule>()
        generateRanges(event.simpleEvent, searchRange, { occurrenceRange ->
            addSchedules(event, list, searchRange, occurrenceRange)
        })
        return list
    }

    /**
     * Calls rangeCallback once per occurrence, in ascending lunar-year order, that overlaps
     * searchRange and is not an exception date; with stopAfterFirst only the first such occurrence
     * is reported.
     */
    fun generateRanges(
        event: SimpleEvent,
        searchRange: LocalDateRange,
        rangeCallback: (Range<*>) -> Unit,
        stopAfterFirst: Boolean = false
    ) {
        val isAllDay = event.isAllDay
        val start = event.startDateTime
        // An all-day occurrence spans daysUntilEnd days. A timed one adds msUntilEnd to the start
        // time, measured from the start to the end.
        val daysUntilEnd = event.startDate.daysUntil(event.endDate)
        // For example, 09:00 to 10:30 gives 5,400,000 ms; all-day events skip this and rely on
        // daysUntilEnd.
        val msUntilEnd = if (isAllDay) 0L else ChronoUnit.MILLIS.between(
            event.startDateTime, event.endDateTime
        )
        // Any exception from the lunar conversions is logged and ends generation; occurrences
        // already passed to the callback stay delivered.
        try {
            val lunarDate = LunarDatetimeFactory.fromZonedDateTime(event.startDateTime)
            val lunarYear = lunarDate.year
            val lunarMonth = lunarDate.month
            val lunarDay = lunarDate.day
            // The leap flag comes from the event's date type, not from the lunar conversion of its
            // start date.
            val isLeapMonth = event.dateType == EventDateType.LEAP
            val lunarEndYear = getLunarEndYear(event)
            val repeatDates = getRepeatDateStrings(event)

            var count = 0
            // Each lunar year yields at most one occurrence, at the start's lunar month and day.
            for (currentYear in lunarYear..lunarEndYear) {
                // Years where the lunar date cannot be mapped are skipped without ending the loop.
                val lastDate = convertLunarToSolar(
                    currentYear,
                    lunarMonth,
                    lunarDay,
                    isLeapMonth
                ) ?: continue
                // Solar dates rise with the lunar year, so once one passes the repeat end date,
                // taken as a UTC date, no later year can qualify.
                if (lastDate.isAfter(event.repeatEndDateTime.toUtcLocalDate())) return

                if (isLeapMonth && !isLeapLunarMonth(lastDate)) continue

                // The end keeps the original length: a day offset for all-day events, or the start
                // time in the event zone plus the millisecond span for timed ones.
                val end: Temporal = if (isAllDay) {
                    lastDate.plusDays(daysUntilEnd)
                } else {
                    ZonedDateTime.of(
                        lastDate,
                        start.toLocalTime(),
                        event.zoneId
                    ).plus(msUntilEnd, ChronoUnit.MILLIS)
                }

                // Exception dates are matched on the occurrence's start date only.
                if (containsDate(
                        repeatDates = repeatDates,
                        date = lastDate
                    )
                ) continue

                // An occurrence that ends before the window is skipped while later years are still
                // checked; one that starts after the window ends generation.
                if (end.toLocalDateOption().isBefore(searchRange.start)) continue

                if (lastDate.isAfter(searchRange.end)) return
                // Placed after the window checks so that only an occurrence inside the window
                // counts as the first.
                if (shouldStop(stopAfterFirst, count)) return

                val occurrenceRange = createRange(
                    startDate = lastDate,
                    endDate = end,
                    origin = start.toLocalTime(),
                    zoneId = event.zoneId
                )
                rangeCallback.invoke(occurrenceRange)
                count++
            }
        } catch (e: Exception) {
            Timber.tag(TAG).w(e)
        }
    }

    /**
     * The end's type chooses the range: a LocalDate end means all-day, and anything else is
     * treated as a ZonedDateTime and paired with the start date at the original start time in the
     * event zone.
     */
    private fun createRange(
        startDate: LocalDate,
        endDate: Temporal,
        origin: LocalTime,
        zoneId: ZoneId
    ): Range<*> {
        return if (endDate is LocalDate) {
            LocalDateRange.of(startDate, endDate)
        } else {
            ZonedDateTimeRange.of(
                ZonedDateTime.of(startDate, origin, zoneId),
                endDate as ZonedDateTime
            )
        }
    }

    /**
     * This parser reports occurrences only through parse and generateRanges, so this entry point
     * always returns null.
     */
    override fun parseSingle(
        event: SimpleEventWithHabitCompleteDates,
        searchRange: LocalDateRange
    ): LocalDateRange? {
        return null
    }

    /**
     * Always empty; occurrence lists come from generateRanges instead.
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

    companion object {
        private const val TAG = "EventLunarRRuleParser"
    }
}
