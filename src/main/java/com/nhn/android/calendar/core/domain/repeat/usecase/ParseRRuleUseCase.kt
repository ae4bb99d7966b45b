/*
 * Expands a repeating event into the concrete occurrence ranges that touch a date window. Solar
 * events build RFC 5545 text through GetRRuleWithExDateUseCase and walk an iterator. Lunar events
 * step year by year, converting the same lunar month and day to a solar date. Each occurrence
 * keeps the event's original length: as whole days for all-day events, and as days plus time for
 * timed ones. FormatExDateUseCase supplies one string form that both paths use for exclusion
 * dates.
 */
package com.nhn.android.calendar.core.domain.repeat.usecase

import com.nhn.android.calendar.core.datetime.extension.daysUntil
import com.nhn.android.calendar.core.datetime.extension.millisUntil
import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.extension.toLocalDateTime2
import com.nhn.android.calendar.core.datetime.extension.toLocalDateZoned
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.range.Range
import com.nhn.android.calendar.core.datetime.range.ZonedDateTimeRange
import com.nhn.android.calendar.core.ical.extensions.toRepeatType
import com.nhn.android.calendar.core.ical.iterator.LocalDateIteratorFactory
import com.nhn.android.calendar.core.ical.iterator.ZonedDateTimeIteratorFactory
import com.nhn.android.calendar.core.model.repeat.RRuleResource
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.core.model.repeat.isStartLocalDate
import com.nhn.android.calendar.core.model.repeat.toEndDate
import com.nhn.android.calendar.core.model.repeat.toEndZonedDateTime
import com.nhn.android.calendar.core.model.repeat.toStartDate
import com.nhn.android.calendar.core.model.repeat.toStartZonedDateTime
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal
import javax.inject.Inject
import timber.log.Timber

class ParseRRuleUseCase @Inject constructor(
    private val formatExDate: FormatExDateUseCase,
    private val getRRuleWithExDate: GetRRuleWithExDateUseCase,
) {

    /**
     * An invalid lunar day is only tolerated when it is exactly one past the month's end. With a
     * 29-day month, day 30 becomes 29, while day 31 gives null.
     */
    fun lunarToSolar(
        year: Int,
        month: Int,
        lunarDay: Int,
        isLeap: Boolean,
    ): LocalDate? {
        val day = if (LunarDatetimeFactory.isValidDate(year, month, lunarDay, isLeap)) {
            lunarDay
        } else {
            if (LunarDatetimeFactory.isOutOfSupportedRange(year, lunarDay)) {
                return null
            }
            // 월의 마지막 날 다음 날인 경우에만 마지막 날로 보정한다.
            if (lunarDay - LunarDatetimeFactory.daysInMonth(year, month, isLeap) != 1) {
                return null
            }
            lunarDay - 1
        }
        val lunar = LunarDatetime(year, month, day, isLeap)

        val solar = LunarDatetimeFactory.toSolarDate(lunar)
        // A leap-month request whose solar result does not convert back to a leap month is
        // dropped, not mapped to the ordinary month.
        return if (isLeap && !isLunarLeap(solar!!)) null else solar
    }

    fun parse(
        range: LocalDateRange,
        resource: RRuleResource,
    ): List<Range<*>> {
        return if (resource.isSolar) {
            collectRanges(range, resource)
        } else {
            collectLunarRanges(range, resource)
        }
    }

    /**
     * Relies on the iterator yielding occurrences in ascending order, so the first one past the
     * window ends the scan.
     */
    private fun collectRanges(
        window: LocalDateRange,
        resource: RRuleResource,
    ): List<Range<*>> {
        val normalizedRRule = getRRuleWithExDate.buildRRuleWithExDates(resource)
        if (normalizedRRule.isEmpty()) {
            return emptyList()
        }

        val ranges = mutableListOf<Range<*>>()
        // forEach is inline, so "return ranges" leaves collectRanges itself, whereas
        // return@forEach only skips the current occurrence.
        iterate(resource.start, normalizedRRule).forEach { date ->
            val range = toRange(resource, date)

            if (isPastEnd(resource, range.start, window)) return ranges

            if (isOutsideRange(resource, range, window)) return@forEach

            ranges.add(range)
        }
        return ranges
    }

    private fun toRange(
        resource: RRuleResource,
        start: Temporal,
    ): Range<*> {
        // The range type follows the type of the occurrence: a LocalDate gives a LocalDateRange,
        // and anything else is treated as zoned.
        return if (start is LocalDate) {
            val daysDuration = resource.toStartDate().daysUntil(resource.toEndDate())
            // For example, a 100-day anniversary starting on day 0 yields day 100 from the
            // iterator, and this moves it to day 99. The first occurrence is never moved.
            val realStartDate = if (shouldShiftBack(resource, start)) {
                start.minusDays(1)
            } else {
                start
            }
            val realEndDate = realStartDate.plusDays(daysDuration)
            LocalDateRange.of(realStartDate, realEndDate)
        } else {
            start as ZonedDateTime
            // The length is measured between the two instants and added to the occurrence before
            // converting it to the event zone, so the elapsed time is kept even across offset
            // changes.
            val durationMillis = Duration.between(resource.start, resource.end).toMillis()
            val realStartDateTime = start.withZoneSameInstant(resource.zoneId)
            val realEndDateTime = start.plus(durationMillis, ChronoUnit.MILLIS).withZoneSameInstant(resource.zoneId)
            ZonedDateTimeRange.of(realStartDateTime, realEndDateTime)
        }
    }

    /**
     * Walks lunar years from the start's lunar year up to limitYear. Failures are swallowed and
     * logged, and the ranges gathered so far are returned.
     */
    private fun collectLunarRanges(
        window: LocalDateRange,
        resource: RRuleResource,
    ): List<Range<*>> {
        val isLocalDate = resource.isStartLocalDate()
        val start = resource.toStartZonedDateTime()
        val daysDuration = resource.toStartDate().daysUntil(resource.toEndDate())
        // All-day lunar events carry only a day offset. Timed ones add the day offset and then the
        // difference between the start and end times of day.
        val millisDuration = if (isLocalDate) {
            0L
        } else {
            start.toLocalTime().millisUntil(resource.toEndZonedDateTime().toLocalTime())
        }

        val ranges = mutableListOf<Range<*>>()
        try {
            val lunar = LunarDatetimeFactory.fromZonedDateTime(start)
            var year: Int = lunar.year
            val month: Int = lunar.month
            val day: Int = lunar.day
            val isLeap: Boolean = resource.isLeap
            val limitYear: Int = resource.limitYear()
            val exDateList = resource.exDates.map { exDate ->
                formatExDate.format(exDate)
            }

            if (year <= limitYear) {
                // The condition compares year before incrementing it, so limitYear itself is
                // visited. A continue jumps to that condition, which still advances the year.
                do {
                    val solar = lunarToSolar(
                        year = year,
                        month = month,
                        lunarDay = day,
                        isLeap = isLeap,
                    ) ?: continue
                    // The until bound is compared on the start's solar date, and it ends the loop
                    // outright.
                    if (solar.isAfter(resource.until.toLocalDateZoned())) {
                        break
                    }
                    if (isLeap && !isLunarLeap(solar)) {
                        continue
                    }

                    val realEnd = if (isLocalDate) {
                        solar.plusDays(daysDuration)
                    } else {
                        ZonedDateTime.of(solar, start.toLocalTime(), resource.zoneId)
                            .plusDays(daysDuration)
                            .plus(millisDuration, ChronoUnit.MILLIS)
                    }

                    // Matching is done on formatted strings, so an exclusion only hits when its
                    // text equals the LocalDate format of this solar date.
                    if (isExcluded(exDateList, solar)) continue
                    // Occurrences that end before the window are skipped, but the first one
                    // starting after the window stops the loop.
                    if (realEnd.toLocalDateOption().isBefore(window.start)) continue
                    if (solar.isAfter(window.end)) {
                        break
                    }

                    ranges += createRange(
                        realStartDate = solar,
                        realEndDate = realEnd,
                        startTime = start.toLocalTime(),
                        zoneId = resource.zoneId,
                    )
                } while (year++ != limitYear)
            }
        } catch (e: Exception) {
            // A conversion or factory failure is logged under TAG and not rethrown.
            Timber.Forest
                .tag(TAG).w(e)
        }
        return ranges
    }

    private fun isExcluded(exDateList: List<String>, solar: LocalDate) = exDateList.any { it == formatExDate.format(solar) }
    /**
     * A date that cannot be converted to lunar counts as not a leap month.
     */
    private fun isLunarLeap(solar: LocalDate) = try {
        LunarDatetimeFactory.fromSolarDate(solar).isLeap
    } catch (e: Exception) {
        false
    }

    /**
     * The kind of range is chosen from realEndDate's type. A timed start is rebuilt from the solar
     * date plus the event's start time in its zone.
     */
    private fun createRange(
        realStartDate: LocalDate,
        realEndDate: Temporal,
        startTime: LocalTime,
        zoneId: ZoneId,
    ): Range<*> {
        return if (realEndDate is LocalDate) {
            LocalDateRange.of(realStartDate, realEndDate)
        } else {
            val realStart = ZonedDateTime.of(realStartDate, startTime, zoneId)
            ZonedDateTimeRange.of(realStart, realEndDate as ZonedDateTime)
        }
    }

    /**
     * True only for anniversary DAILY_100 or DAILY_1000 rules and only when this is not the
     * event's own start date.
     */
    private fun shouldShiftBack(resource: RRuleResource, start: LocalDate): Boolean {
        val rRuleType = resource.rRule.toRepeatType()
        val isDaily100 = rRuleType == RepeatType.DAILY_100 || rRuleType == RepeatType.DAILY_1000
        return resource.isAnniversary && !resource.toStartDate().isEqual(start) && isDaily100
    }

    /**
     * An occurrence is dropped if it ends before the window, or if its week range starts before
     * the event's start date.
     */
    private fun isOutsideRange(resource: RRuleResource, occurrence: Range<*>, window: LocalDateRange): Boolean {
        return isAtOrBeforeLimit(resource, occurrence.end, window) || (occurrence.toWeekDateRange().start.isBefore(resource.toStartDate()))
    }

    /**
     * With an exclusive all-day end, an end equal to window.start is outside; with an inclusive
     * end it is kept. A timed end exactly at midnight of window.start also counts as outside.
     */
    private fun isAtOrBeforeLimit(resource: RRuleResource, end: Temporal, window: LocalDateRange): Boolean {
        return if (end is LocalDate) {
            if (resource.isAllDayEndExclusive) !end.isAfter(window.start) else end.isBefore(window.start)
        } else {
            val windowStartDateTime = LocalDateTime.of(window.start, LocalTime.MIN)
            end.toLocalDateTime2() <= windowStartDateTime
        }
    }

    /**
     * With an exclusive search end, a start on window.end is already past; otherwise only a later
     * start is.
     */
    private fun isPastEnd(resource: RRuleResource, start: Temporal, window: LocalDateRange): Boolean {
        val startDate = start.toLocalDateOption()
        return if (resource.isSearchRangeEndExclusive) {
            !startDate.isBefore(window.end)
        } else {
            startDate.isAfter(window.end)
        }
    }

    /**
     * If the rule text cannot be turned into an iterator, there are no occurrences instead of a
     * thrown error.
     */
    private fun iterate(startValue: Temporal, normalizedRRule: String): Iterable<Temporal> = try {
        if (startValue is LocalDate) {
            LocalDateIteratorFactory.createIterable(normalizedRRule, startValue.toLocalDateOption())
        } else {
            ZonedDateTimeIteratorFactory.createIterable(normalizedRRule, startValue as ZonedDateTime)
        }
    } catch (e: Exception) {
        emptyList()
    }

    companion object {
        const val TAG = "ParseRRuleUseCase"
    }
}
