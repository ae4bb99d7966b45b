package com.nhn.android.calendar.core.datetime.extension

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.AppDayOfWeek
import com.nhn.android.calendar.core.datetime.SupportDateTimeType
import com.nhn.android.calendar.core.datetime.Week
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import timber.log.Timber
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.Year
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

fun LocalDate.isSunday(): Boolean = dayOfWeek == DayOfWeek.SUNDAY

fun LocalDate.isWithinSolarRange(): Boolean {
    val type = SupportDateTimeType.SOLAR_READ_WRITE
    // Both year bounds are inclusive.
    return year in type.minimumYear..type.maximumYear
}

fun LocalDate.isToday(): Boolean = this.isEqual(LocalDateSupport.today())

fun LocalDate.isOnOrAfterToday(): Boolean = this.isOnOrAfter(LocalDateSupport.today())

/** Returns the last day of this month, preserving the year. */
fun LocalDate.endOfMonth(): LocalDate = YearMonth.from(this).atEndOfMonth()

/** Advances to the Dec 31 of the following calendar year. */
fun LocalDate.lastDayOfNextYear(): LocalDate =
    plusYears(1).with(TemporalAdjusters.lastDayOfYear())

/** If already on [lastDayOfWeek], remains; otherwise moves to the next such day. */
fun LocalDate.nextOrSameDayOfWeek(
    lastDayOfWeek: DayOfWeek = AppDayOfWeek.lastDayOfWeek,
): LocalDate = with(TemporalAdjusters.nextOrSame(lastDayOfWeek))

fun LocalDate.yearEnd(): LocalDate = Year.from(this).atMonth(12).atDay(31)

fun LocalDate.monthRange(): LocalDateRange {
    // The range is widened to whole weeks, so it may include trailing days of the previous month
    // and leading days of the next.
    val rangeStart = with(TemporalAdjusters.firstDayOfMonth()).previousOrSameDayOfWeek()
    val rangeEnd = with(TemporalAdjusters.lastDayOfMonth()).nextOrSameDayOfWeek()
    return LocalDateRange.of(rangeStart, rangeEnd)
}

/**
 * Calculates the number of calendar weeks that intersect this month (i.e., how many week rows a
 * month grid would display) based on locale week start days.
 *
 * Weeks between the first and the last week start of the month: 0 ~ n
 * +1: because the month itself occupies one week
 *
 * [firstDayOfWeek] First day of the week (Sun/Mon, etc.)
 *
 * [countExtraWeek] For a 28-day February that starts on [firstDayOfWeek] (fitting exactly into
 * four rows) and you wish to show an extra row; default false:
 * - No: compute directly based on date difference
 * - Yes: count an additional row
 *
 * @return the number of rows of the month
 */
fun LocalDate.weekCountOfMonth(
    firstDayOfWeek: DayOfWeek = AppDayOfWeek.firstDayOfWeek,
    countExtraWeek: Boolean = false,
): Long {
    val monthFirst = this.firstDayOfMonth()
    val monthLast = this.endOfMonth()

    // For both dates, align to the start of their respective weeks
    val firstWeekStart = monthFirst.previousOrSameDayOfWeek(firstDayOfWeek)
    val lastWeekStart = monthLast.previousOrSameDayOfWeek(firstDayOfWeek)

    // Both ends sit on a week start, so the gap is an exact number of weeks. Example with Sunday
    // start: Sep 2025 runs Mon 1st to Tue 30th, aligned to Aug 31 and Sep 28, which is 4 weeks
    // apart, giving 5 rows.
    val n = ChronoUnit.WEEKS.between(firstWeekStart, lastWeekStart)
    val baseWeeks = n + 1

    if (!countExtraWeek) return baseWeeks

    // If it's a 28-day February aligned exactly to four rows, optionally show one more row
    if (monthFirst.dayOfWeek != firstDayOfWeek || monthLast.dayOfMonth != 28) return baseWeeks
    return baseWeeks + 1
}

/**
 * Parses an ISO-8601 date ("uuuu-MM-dd") into a [LocalDate], or returns null.
 */
fun CharSequence.parseOrNull(): LocalDate? =
    try {
        // With no formatter this parses as ISO_LOCAL_DATE. Only parse failures become null; other
        // exceptions still propagate.
        LocalDate.parse(this)
    } catch (_: DateTimeParseException) {
        null
    }

/** Formats the day and weekday according to locale (ko: "M월 d일 E", ja/zh: "M.d.E", default: "E. M. d"). */
fun LocalDate.formatDayAndWeekday(locale: Locale): String =
    when (locale) {
        // Matching uses Locale equality, so a language-only locale such as "ko" without a country
        // falls to the default pattern. The pattern formatter uses the default format locale, not
        // [locale], for weekday text.
        Locale.KOREA -> format(DateTimeFormatter.ofPattern("M월 d일 E"))
        Locale.JAPAN, Locale.CHINA, Locale.TAIWAN -> format(DateTimeFormatter.ofPattern("M.d.E"))
        else -> format(DateTimeFormatter.ofPattern("E. M. d"))
    }

/** Number of days since the solar read-write minimum date, 0 on that date itself */
fun LocalDate.daysSinceMinimumDate(): Int =
    ChronoUnit.DAYS.between(SupportDateTimeType.SOLAR_READ_WRITE.minimumDate(), this).toInt()

fun String.parseWithFormatterOrNull(
    formatter: DateTimeFormatter = DateTimeFormatters.isoLocalDate,
): LocalDate? =
    try {
        LocalDate.parse(this, formatter)
    } catch (_: DateTimeParseException) {
        null
    }

/**
 * Any exception from the conversion is logged and turned into null, not just range errors.
 */
fun LocalDate.toLunarDatetimeOrNull(): LunarDatetime? =
    try {
        LunarDatetimeFactory.toLunarDatetime(this)
    } catch (e: Exception) {
        Timber.tag("LocalDates")
            .w(e, "Failed to lunar date LocalDate : %s", this.toString())
        null
    }

/**
 * Number of whole months between the solar read-write minimum date and [this].
 */
fun LocalDate.monthsSinceMinimumDate(): Long =
    ChronoUnit.MONTHS.between(SupportDateTimeType.SOLAR_READ_WRITE.minimumDate(), this)


/** Formats the month according to locale (ko: "M월", ja/zh: "M月", default: "MMM"). */
fun LocalDate.formatMonth(locale: Locale): String =
    when (locale) {
        Locale.KOREA -> format(DateTimeFormatter.ofPattern("M월"))
        Locale.CHINA, Locale.TAIWAN -> format(DateTimeFormatter.ofPattern("M月"))
        Locale.JAPAN -> format(DateTimeFormatter.ofPattern("M月"))
        else -> format(DateTimeFormatter.ofPattern("MMM"))
    }

fun LocalDate.toYear(): Year = Year.of(year)

fun LocalDate.toYearMonth(): YearMonth = YearMonth.of(year, month)

fun LocalDate.toZonedDateTime(localTime: LocalTime): ZonedDateTime = ZonedDateTime.of(this, localTime, AppClock.zone)

fun LocalDate.toZonedDateTimeInZone(
    localTime: LocalTime,
    zoneId: ZoneId,
): ZonedDateTime = ZonedDateTime.of(this, localTime, zoneId)

/**
 * The result is negative when [end] is before this, and 0 on the same day.
 */
fun LocalDate.daysUntil(end: LocalDate): Long = this.until(end, ChronoUnit.DAYS)

fun LocalDate.weekDayName(): String = Week.getWeekDay(this)

/** Inclusive span between this and [end]; (end - this) + 1 days. */
fun LocalDate.daysInclusiveUntil(end: LocalDate): Long = daysUntil(end) + 1L

/**
 * Inclusive week range anchored at app [AppDayOfWeek.firstDayOfWeek]. Example (Sun start): If
 * [this] is Wednesday, start = previous Sunday, end = following Saturday.
 */
fun LocalDate.weekRange(): LocalDateRange {
    val start = this.with(TemporalAdjusters.previousOrSame(AppDayOfWeek.firstDayOfWeek))
    // Six added days make a seven-day inclusive range.
    return LocalDateRange.of(start, start.plusDays(6))
}

fun LocalDate.indexInAppWeek(): Int = with(AppDayOfWeek) { dayOfWeek.indexFromFirstDay() }

fun LocalDate.indexInWeekStartingOn(firstDayOfWeek: DayOfWeek): Int =
    dayOfWeek.indexFromFirstDay(firstDayOfWeek)

/** First day of the month, preserving the year. Example: 2025-09-28 -> 2025-09-01. */
fun LocalDate.firstDayOfMonth(): LocalDate = YearMonth.from(this).atDay(1)

/** Advances to the Jan 1 of the previous calendar year. */
fun LocalDate.firstDayOfPreviousYear(): LocalDate =
    minusYears(1).with(TemporalAdjusters.firstDayOfYear())

/** If already on [firstDayOfWeek], returns this; otherwise rolls back to the previous such day. */
fun LocalDate.previousOrSameDayOfWeek(
    firstDayOfWeek: DayOfWeek = AppDayOfWeek.firstDayOfWeek,
): LocalDate = with(TemporalAdjusters.previousOrSame(firstDayOfWeek))

/** First day of the year, preserving the year. Example: 2025-09-28 -> 2025-01-01. */
fun LocalDate.firstDayOfYear(): LocalDate = Year.from(this).atMonth(1).atDay(1)

/** Formats the date with a custom pattern. Example: "yyyy/MM/dd" produces "2024/09/27". */
@JvmOverloads
fun LocalDate.formatWithPattern(pattern: String = "yyyy-MM-dd"): String = DateTimeFormatter.ofPattern(pattern).format(this)

fun LocalDate.formatDefault(): String = format(DateTimeFormatters.isoLocalDate)

fun LocalDate.toLunarDateString(): String {
    return try {
        // A null result and a failure both yield "", so callers cannot tell them apart.
        LunarDatetimeFactory.formatLunarDate(this) ?: ""
    } catch (e: Exception) {
        Timber.tag("LocalDates").w(e, "Failed to lunar date %s", this.toString())
        ""
    }
}

/**
 * Counts the week rows spanned by the month of this date when weeks start on [firstDayOfWeek].
 * The first, possibly partial, week counts as 1.
 */
fun LocalDate.weekOfMonthStartingOn(firstDayOfWeek: DayOfWeek = AppDayOfWeek.firstDayOfWeek): Int {
    val firstDayOfMonth = this.firstDayOfMonth()
    var weekOfMonth = 1
    // Each further week start that still falls in this month adds a row
    var currentWeekStart = firstDayOfMonth.plusWeeks(1).previousOrSameDayOfWeek(firstDayOfWeek)

    // The counter starts at the second row's start, the first week start after the 1st. It counts
    // every later start still in this month, so the result depends only on the month, not on which
    // day this is. Example with Sunday start: Sep 2025 counts Sep 7, 14, 21 and 28, giving 5.
    while (currentWeekStart.isSameMonth(this)) {
        weekOfMonth++
        currentWeekStart = currentWeekStart.plusWeeks(1)
    }
    return weekOfMonth
}

/**
 * Week-of-month of this date via [WeekFields] with the app's first day of week and a minimum of
 * one day in the first week.
 */
fun LocalDate.weekOfMonthLocalized(): Int {
    // With a minimum of 1 day, the week holding the 1st is always week 1, so values run from 1 to
    // 6.
    val weekFields = WeekFields.of(AppDayOfWeek.firstDayOfWeek, 1)
    return this.get(weekFields.weekOfMonth())
}

fun LocalDate.isOnOrAfter(other: LocalDate): Boolean = this.isAfter(other) || this.isEqual(other)

fun LocalDate.isOnOrBefore(other: LocalDate): Boolean = this.isBefore(other) || this.isEqual(other)


fun LocalDate.isInCurrentYear(): Boolean = this.year == LocalDateSupport.today().year

/**
 * This checks against the INFINITE type's maximum year, not SOLAR_READ_WRITE's.
 */
fun LocalDate.isAtOrAfterMaximumYear(): Boolean = this.year >= SupportDateTimeType.INFINITE.maximumDate().year

fun LocalDate.isDifferentDate(other: LocalDate): Boolean = !this.isEqual(other)

fun LocalDate.isNotInSameMonth(date: LocalDate): Boolean = !this.isSameMonth(date)

fun LocalDate.isSameDate(other: LocalDate): Boolean =
    this.year == other.year && this.month == other.month && this.dayOfMonth == other.dayOfMonth

fun LocalDate.isSameMonth(date: LocalDate): Boolean = this.year == date.year && this.month == date.month

/**
 * Determines if two dates fall in the same month and week-of-month under the app's first day of
 * week.
 */
fun LocalDate.isSameWeekOfMonth(date: LocalDate): Boolean =
    this.isSameMonth(date) && this.weekOfMonthLocalized() == date.weekOfMonthLocalized()

fun LocalDate.isSaturday(): Boolean = dayOfWeek == DayOfWeek.SATURDAY
