/*
 * Extension helpers for LocalDateTime and LocalDateRange: pattern formatting, inclusive
 * comparisons, time-of-day checks, and conversion through the zone of AppClock's clock.
 */
package com.nhn.android.calendar.core.datetime.extension

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Formats the date-time with a custom pattern, by default "yyyy-MM-dd HH:mm:ss".
 *
 * Example: "2024-09-27 12:30:00"
 */
@JvmOverloads
fun LocalDateTime.formatWithPattern(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = DateTimeFormatter.ofPattern(pattern).format(this)

fun LocalDateTime.isOnOrAfter(other: LocalDateTime): Boolean {
    return this.isAfter(other) || this.isEqual(other)
}

fun LocalDateTime.isOnOrBefore(other: LocalDateTime): Boolean {
    return this.isBefore(other) || this.isEqual(other)
}

/**
 * Inclusive at both ends, so a date equal to start or end counts as in range.
 */
fun LocalDateRange.isDateInRange(date: LocalDate): Boolean {
    return date.isOnOrAfter(start) && date.isOnOrBefore(end)
}

/**
 * Compares only hour, minute and second, ignoring the date and nanoseconds, so 10:00:00.5 matches
 * 10:00:00.
 */
fun LocalDateTime.isSameTimeOfDay(other: LocalDateTime): Boolean {
    return this.hour == other.hour && this.minute == other.minute && this.second == other.second
}

/**
 * Exact equality, so 00:00:00.001 is not midnight.
 */
fun LocalDateTime.isMidnight(): Boolean {
    return toLocalTime() == LocalTime.MIDNIGHT
}

/**
 * For a local time in a DST gap, atZone shifts it later by the gap length; in an overlap it takes
 * the earlier offset.
 */
fun LocalDateTime.toEpochMillis(): Long {
    return this.atZone(AppClock.getClock().zone)
        .toInstant()
        .toEpochMilli()
}

fun LocalDateTime.toZonedDateTime(): ZonedDateTime {
    return ZonedDateTime.of(
        this,
        AppClock.getClock().zone,
    )
}
