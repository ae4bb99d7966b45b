package com.nhn.android.calendar.legacy.datetime

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.TimeZone

internal object DatetimeSupport {

    @JvmStatic
    fun LocalDateTime.toDatetime(): Datetime {
        // The month goes back to zero-based, and nanoseconds are dropped.
        return Datetime(
            year,
            monthValue - 1,
            dayOfMonth,
            hour,
            minute,
            second,
        )
    }

    fun LocalDate.fromLocalDate(): Datetime {
        return Datetime(
            year,
            monthValue - 1,
            dayOfMonth,
        ).flatten()
    }

    /**
     * TimeZone.getTimeZone yields GMT for IDs it does not recognise, which includes bare offset
     * IDs. Nanoseconds are dropped.
     */
    fun ZonedDateTime.fromZonedDateTime(): Datetime {
        return Datetime(
            year,
            monthValue - 1,
            dayOfMonth,
            hour,
            minute,
            TimeZone.getTimeZone(zone.id),
        ).setSecond(
            second,
        )
    }
}
