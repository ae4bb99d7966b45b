/*
 * Converts java.time Temporal values between zoned, date-only and date-time forms by branching on
 * the runtime type, so callers can pass either a LocalDate or a ZonedDateTime. ZonedDateTime
 * inputs pass through or are shifted to the app clock's zone, while LocalDate inputs get a time
 * (start of day or a caller-given fallback) and, where needed, a zone.
 */
package com.nhn.android.calendar.core.datetime.extension

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.Temporal
import java.util.Locale

fun Temporal.toLocalTemporal(): Temporal = when (this) {
    is ZonedDateTime -> {
        // withZoneSameInstant keeps the instant and changes only the wall time, e.g. 09:00+09:00
        // becomes 00:00Z in a UTC clock zone.
        this.withZoneSameInstant(AppClock.clock.zone)
    }
    else -> this
}

fun Temporal.toZonedDateTimeDefault(zoneId: ZoneId): ZonedDateTime {
    return this.toZonedDateTime(zoneId, LocalTimeSupport.END_OF_DAY)
}

fun Temporal.toZonedStartOfDay(zoneId: ZoneId): ZonedDateTime {
    return this.toZonedDateTime(zoneId, LocalTime.MIN)
}

/**
 * A ZonedDateTime is returned unchanged, ignoring zoneId and time; any type other than LocalDate,
 * such as LocalDateTime, fails the cast with ClassCastException.
 */
fun Temporal.toZonedDateTime(zoneId: ZoneId, time: LocalTime): ZonedDateTime {
    return when (this) {
        is ZonedDateTime ->  this
        else -> {
            (this as LocalDate).atTime(time).atZone(zoneId)
        }
    }
}

fun Temporal.toLocalDateOption(useZonedLocalDate: Boolean = false): LocalDate {
    return when (this) {
        is LocalDate -> this
        is ZonedDateTime ->  {
            // useZonedLocalDate takes the date in the value's own zone instead of the clock-based
            // conversion.
            if (useZonedLocalDate) this.toLocalDate() else this.toClockLocalDate()
        }
        else -> {
            // LocalDate.from throws DateTimeException for types lacking a full date, such as
            // YearMonth or LocalTime.
            LocalDate.from(this)
        }
    }
}

fun Temporal.toLocalDateZoned(): LocalDate = when (this) {
    is LocalDate -> this
    is ZonedDateTime ->  this.toUtcLocalDate()
    else -> {
       LocalDate.from(this)
    }
}

fun Temporal.toLocalDateTimeWithZone(fallbackTime: LocalTime = LocalTime.MIN): LocalDateTime = when (this) {
    is LocalDate -> LocalDateTime.of(this, fallbackTime)
    is ZonedDateTime ->  this.toClockLocalDateTime()
    else -> {
        LocalDateTime.from(this)
    }
}

fun Temporal.toLocalDateTime2(fallbackTime: LocalTime = LocalTime.MIN): LocalDateTime {
    return when (this) {
        is LocalDate -> LocalDateTime.of(this, fallbackTime)
        is ZonedDateTime ->  this.toLocalDateTime()
        else -> {
            LocalDateTime.from(this)
        }
    }
}

/**
 * Unlike toLocalDateOption, a YearMonth maps to day 1 of its month instead of throwing.
 */
fun Temporal.toLocalDate2(): LocalDate {
    return when (this) {
        is LocalDate -> this
        is ZonedDateTime ->  this.toLocalDate()
        is YearMonth -> this.atDay(1)
        else -> {
            LocalDate.from(this)
        }
    }
}

/** Same as [toLocalDate2]; the member toLocalDate of LocalDateTime and ZonedDateTime still wins on those types. */
fun Temporal.toLocalDate(): LocalDate = toLocalDate2()

fun Temporal.isBeforeDateTime(localDate: LocalDate, localTime: LocalTime): Boolean {
    // A LocalDate compares by date only and ignores localTime; every other type, such as
    // LocalDateTime, yields false.
    return when (this) {
        is LocalDate -> this.isBefore(localDate)
        is ZonedDateTime ->  this.isBefore(localDate.toZonedDateTime(localTime))
        else -> {
            false
        }
    }
}

fun Temporal.isAfterDateTime(localDate: LocalDate, localTime: LocalTime): Boolean {
    return when (this) {
        is LocalDate -> this.isAfter(localDate)
        is ZonedDateTime ->  this.isAfter(localDate.toZonedDateTime(localTime))
        else -> {
            false
        }
    }
}

/**
 * Goes through toLocalDate2, so a YearMonth also works.
 */
val Temporal.yearOf get() = this.toLocalDate2().year

/**
 * 지정된 패턴으로 Temporal 을 변환
 *
 * @param dateTimeFormatter 변환에 사용될 [DateTimeFormatter], 기본값 : yyyy-MM-dd
 * @param locale 변환에 사용될 [Locale]
 *
 * @return [dateTimeFormatter] 로 변환한 String 을 반환한다.
 */
fun Temporal.formatTemporal(
    dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "yyyy-MM-dd",
    ),
    locale: Locale,
): String = dateTimeFormatter.withLocale(locale).format(this)
