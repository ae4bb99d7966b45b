/*
 * Extension functions on ZonedDateTime for calendar date handling. They move a value between its
 * own zone, UTC and the zone of AppClock's clock, replace its date or time part, compare dates and
 * times, and derive lunar data. Most zone conversions return the receiver unchanged when it
 * already has the target zone. Otherwise they keep the instant and change the wall-clock fields.
 * Functions that read AppClock.clock.zone do so on every call, so their results follow the clock's
 * current zone.
 */
package com.nhn.android.calendar.core.datetime.extension

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.SupportDateTimeType
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Keeps the date and zone but rebuilds the value with END_OF_DAY as the time; ZonedDateTime.of
 * adjusts a time that falls in a daylight-saving gap.
 */
fun ZonedDateTime.withDefaultLocalTime(): ZonedDateTime =
    ZonedDateTime.of(toLocalDate(), LocalTimeSupport.END_OF_DAY, zone)

fun ZonedDateTime.withLocalTime(localTime: LocalTime): ZonedDateTime {
    return ZonedDateTime.of(toLocalDate(), localTime, zone)
}

/**
 * Time of day and zone are kept. Each with-call may clamp the day in between, for example Jan 31
 * with withMonth(2) gives Feb 28, but the final withDayOfMonth sets a day valid for the target
 * year and month.
 */
fun ZonedDateTime.withLocalDate(localDate: LocalDate): ZonedDateTime {
    return this.withYear(localDate.year)
        .withMonth(localDate.monthValue)
        .withDayOfMonth(localDate.dayOfMonth)
}

fun ZonedDateTime.isEqualOrAfter(zonedDateTime: ZonedDateTime): Boolean {
    return this.isEqual(zonedDateTime) || this.isAfter(zonedDateTime)
}

fun ZonedDateTime.isMaxYear(): Boolean {
    return this.year >= SupportDateTimeType.INFINITE.maximumYear
}

fun ZonedDateTime.isLunarLeapMonth(): Boolean {
    return toLunarDatetime()?.isLeap ?: false
}

fun ZonedDateTime.isMidnight(): Boolean {
    return this.toLocalTime() == LocalTime.MIDNIGHT
}

/**
 * Unlike isMidnight, this checks the wall clock in the app clock's zone rather than in the
 * receiver's own zone.
 */
fun ZonedDateTime.isLocalMidnight(): Boolean {
    return this.toClockLocalDateTime().toLocalTime() == LocalTime.MIDNIGHT
}

/**
 * Compares calendar fields in each value's own zone, not instants, so the same moment seen in two
 * zones can count as different dates.
 */
fun ZonedDateTime.isSameDate(other: ZonedDateTime): Boolean {
    return this.year == other.year
            && this.month == other.month
            && this.dayOfMonth == other.dayOfMonth
}

/**
 * A null receiver falls back to 9999-12-31 at END_OF_DAY in AppClock.zone.
 */
fun ZonedDateTime?.orMaxDateTime(): ZonedDateTime {
    return this ?: ZonedDateTimeSupport.zonedDateTimeAt(
        LocalDate.of(9999, 12, 31),
        LocalTimeSupport.END_OF_DAY,
        AppClock.zone,
    )
}

fun ZonedDateTime.withMinTime(): ZonedDateTime {
    return ZonedDateTime.of(this.toLocalDate(), LocalTime.MIN, this.zone)
}

fun ZonedDateTime.truncateToDay(): ZonedDateTime {
    return this.withHour(0).withMinute(0).withSecond(0).withNano(0)
}

fun ZonedDateTime.truncateToDayInZone(): ZonedDateTime {
    // Finds the start of the day as seen in the clock zone, then expresses that instant in the
    // receiver's zone. For example, with a UTC clock, 05-01T03:00+09:00 becomes 04-30T18:00Z, then
    // 04-30T00:00Z, then 04-30T09:00+09:00.
    return if (this.zone == AppClock.clock.zone) {
        truncateToDay()
    } else {
        val clockDateTime = this.toClockZone().truncateToDay()
        clockDateTime.toZone(this.zone)
    }
}

/**
 * 타임존이 적용된 날짜 및 시간을 UTC 로 변경한 뒤, 앱 Clock 의 타임존으로 변경합니다.
 */
fun ZonedDateTime.toClockZone(): ZonedDateTime {
    if (this.zone == AppClock.clock.zone) {
        return this
    }

    return this
        .withZoneSameInstant(ZoneOffset.UTC)
        .withZoneSameInstant(AppClock.clock.zone)
}

fun ZonedDateTime.toZone(zoneId: ZoneId): ZonedDateTime {
    if (this.zone == zoneId) {
        return this
    }

    return this
        .withZoneSameInstant(ZoneOffset.UTC)
        .withZoneSameInstant(zoneId)
}

fun ZonedDateTime.withZoneLocalTime(zoneId: ZoneId): ZonedDateTime {
    if (this.zone == zoneId) {
        return this
    }
    // Unlike toZone, this keeps the wall-clock fields and attaches them to zoneId, so the instant
    // changes: 09:00 in one zone becomes 09:00 in zoneId.
    return ZonedDateTime.of(this.toLocalDateTime(), zoneId)
}

fun ZonedDateTime.toUtc(): ZonedDateTime {
    if (this.zone == ZoneOffset.UTC) {
        return this
    }

    return this.withZoneSameInstant(ZoneOffset.UTC)
}

/**
 * 타임존이 적용된 날짜 및 시간을 UTC+0의 타임존으로 변경한 ZonedDateTime 객체의 LocalDate 입니다.
 */
fun ZonedDateTime.toUtcLocalDate(): LocalDate {
    return this.toUtcLocalDateTime().toLocalDate()
}

/**
 * 타임존이 적용된 날짜 및 시간을 UTC+0의 타임존으로 변경한 ZonedDateTime 객체의 LocalDateTime 입니다.
 */
fun ZonedDateTime.toUtcLocalDateTime(): LocalDateTime {
    return if (this.zone == ZoneOffset.UTC) {
        this.toLocalDateTime()
    } else {
        this.withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
    }
}

/**
 * 타임존이 적용된 날짜 및 시간을 앱 Clock 의 타임존으로 변경한 ZonedDateTime 객체의 LocalDate 를 반환합니다.
 */
fun ZonedDateTime.toClockLocalDate(): LocalDate {
    return if (this.zone == AppClock.clock.zone) {
        this.toLocalDate()
    } else {
        // UTC 로 변경한 뒤 앱 Clock 의 타임존으로 변경하여 로컬 날짜만 반환.
        this.withZoneSameInstant(ZoneOffset.UTC).withZoneSameInstant(AppClock.clock.zone).toLocalDate()
    }
}

/**
 * 타임존이 적용된 날짜 및 시간을 앱 Clock 의 타임존으로 변경한 ZonedDateTime 객체의 LocalDateTime 입니다.
 */
fun ZonedDateTime.toClockLocalDateTime(): LocalDateTime {
    return if (this.zone == AppClock.clock.zone) {
        this.toLocalDateTime()
    } else {
        // Converts in a single step, giving the same instant as toClockZone without the UTC hop.
        this.withZoneSameInstant(AppClock.clock.zone).toLocalDateTime()
    }
}

/**
 * 날짜/시간을 DateTimeFormatters.isoDateTime 형식의 문자열로 변환합니다.
 */
fun ZonedDateTime.format(): String {
    return this.format(DateTimeFormatters.isoDateTime)
}

fun ZonedDateTime.toLunarDatetime(): LunarDatetime? {
    // Any exception from the factory becomes null, which isLunarLeapMonth treats as not a leap
    // month.
    return try {
        LunarDatetimeFactory.of(this)
    } catch (e: Exception) {
        null
    }
}
