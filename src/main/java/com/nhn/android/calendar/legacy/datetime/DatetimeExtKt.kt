/*
 * Converts legacy Datetime values, whose months are zero-based, and DatetimeRange into java.time
 * types, and formats a Datetime as a full date string. Some conversions rebuild the fields
 * directly, each adding one to the month. The "InZone" ones go through toZonedDateTime, then
 * toClockZone, then take the local part.
 */
@file:JvmName("DatetimeExtKt")

package com.nhn.android.calendar.legacy.datetime

import android.content.Context
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

// Datetime months are zero-based, java.time months start at 1.
fun Datetime.toLocalDate3(): LocalDate {
    return LocalDate.of(year, month + 1, dayOfMonth)
}

/**
 * Takes the pattern from the dateformat_full resource and the app locale, but applies the
 * Datetime's own time zone to a cached formatter.
 */
fun Datetime.toFullDateString(context: Context): String {
    val fullFormat = context.getString(R.string.dateformat_full)
    return format(
        ThreadLocalSimpleDateFormat.getCachedFormat(
            fullFormat,
            LocaleInfo.getLocale(context),
            timeZone,
        ),
    )
}

fun DatetimeRange.toLocalDateRange(): LocalDateRange {
    // Both ends keep only their dates, so any time of day on start or end is dropped.
    return LocalDateRange.of(start.toLocalDate3(), end.toLocalDate3())
}

fun Datetime.toLocalDateTime3(): LocalDateTime {
    // Seconds are not carried over: month 0, day 5, 14:30:45 becomes January 5 at 14:30.
    return LocalDateTime.of(year, month + 1, dayOfMonth, hourOfDay, minute)
}

fun Datetime.toLocalDateTimeInZone(): LocalDateTime {
    return toZonedDateTime().toClockZone().toLocalDateTime()
}

fun Datetime.toLocalDateInZone(): LocalDate {
    return toZonedDateTime().toClockZone().toLocalDate()
}

fun Datetime.toLocalTimeInZone(): LocalTime {
    return toZonedDateTime().toClockZone().toLocalTime()
}

@Suppress("SpellCheckingInspection")
fun Datetime.toZonedDateTime2(): ZonedDateTime {
    // The zone comes from the Datetime's own TimeZone id, and nanoseconds are always 0.
    val zoneId = ZoneIdSupport.of(timeZone.id)
    return ZonedDateTime.of(year, month + 1, dayOfMonth, hourOfDay, minute, second, 0, zoneId)
}

@Suppress("SpellCheckingInspection")
fun Datetime.toZonedDateTimeAt(zoneId: ZoneId): ZonedDateTime {
    // The fields are read as wall-clock values in the given zone, ignoring the Datetime's own
    // timeZone, so the instant can differ from toZonedDateTime2.
    return ZonedDateTime.of(year, month + 1, dayOfMonth, hourOfDay, minute, second, 0, zoneId)
}
