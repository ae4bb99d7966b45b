/*
 * Builds legacy Datetime values from java.time types, subtracting one from monthValue because
 * Datetime months are zero-based. @JvmStatic lets Java call the conversions statically. The member
 * extensions simply forward to them.
 */
package com.nhn.android.calendar.legacy.datetime

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.TimeZone

object DatetimeSupport {

    /**
     * Gives Java callers the singleton itself.
     */
    @JvmStatic
    val instance: DatetimeSupport
        get() = this

    @JvmStatic
    fun toDatetime(dateTime: LocalDateTime): Datetime {
        // No zone is passed here, and seconds are kept: 2024-03-05T10:20:30 becomes Datetime(2024,
        // 2, 5, 10, 20, 30).
        return Datetime(
            dateTime.year,
            dateTime.monthValue - 1,
            dateTime.dayOfMonth,
            dateTime.hour,
            dateTime.minute,
            dateTime.second,
        )
    }

    @JvmStatic
    fun fromLocalDate(date: LocalDate): Datetime {
        return Datetime(
            date.year,
            date.monthValue - 1,
            date.dayOfMonth,
        )
    }

    @JvmStatic
    fun fromZonedDateTime(dateTime: ZonedDateTime): Datetime {
        // The zone id is turned into a java.util.TimeZone. Seconds are set afterwards through
        // setSecond, and nanoseconds are dropped.
        return Datetime(
            dateTime.year,
            dateTime.monthValue - 1,
            dateTime.dayOfMonth,
            dateTime.hour,
            dateTime.minute,
            TimeZone.getTimeZone(dateTime.zone.id),
        ).setSecond(
            dateTime.second,
        )
    }

    @JvmStatic
    fun datetime(dateTime: ZonedDateTime): Datetime = fromZonedDateTime(dateTime)

    /**
     * The same moment one month later; the given datetime is left unchanged.
     */
    @JvmStatic
    fun getNextMonth(datetime: Datetime): Datetime = datetime.plusMonths(1)

    @JvmName("toDatetimeOf")
    fun LocalDateTime.toDatetime(): Datetime = toDatetime(this)

    @JvmName("fromLocalDateOf")
    fun LocalDate.fromLocalDate(): Datetime = fromLocalDate(this)

    @JvmName("fromZonedDateTimeOf")
    fun ZonedDateTime.fromZonedDateTime(): Datetime = fromZonedDateTime(this)
}
