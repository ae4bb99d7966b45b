/*
 * Reads the current time from AppClock and parses strings into LocalDateTime or LocalDate,
 * offering both throwing variants and variants that return null on failure.
 */
package com.nhn.android.calendar.core.datetime.support

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object LocalDateTimeSupport {
    @JvmStatic
    fun now(): LocalDateTime {
        // Seconds and nanoseconds are zeroed, so 10:15:42.3 becomes 10:15; nowWithSecond keeps
        // them.
        return LocalDateTime.now(AppClock.clock).withSecond(0).withNano(0)
    }

    @JvmStatic
    fun nowWithSecond(): LocalDateTime {
        return LocalDateTime.now(AppClock.clock)
    }

    fun currentEpochMillis() =
        AppClock.clock.millis()

    fun parseDateOrNull(dateString: String): LocalDate? {
        return try {
            parseDate(dateString)
        } catch (e: Exception) {
            // Any exception from parsing, not only DateTimeParseException, turns into null.
            null
        }
    }

    fun parseDate(dateString: String): LocalDate {
        return parseDateTime(dateString).toLocalDate()
    }

    @JvmStatic
    fun of(epochMillis: Long): LocalDateTime {
        // The instant is rendered in the clock's zone rather than UTC, so the same millis give
        // different wall times under different clock zones.
        return Instant.ofEpochMilli(epochMillis).atZone(AppClock.clock.zone).toLocalDateTime()
    }

    fun parseDateTime(dateString: String): LocalDateTime {
        return LocalDateTime.parse(dateString, DateTimeFormatters.isoDateTime)
    }

    @JvmStatic
    fun parseToLocalDateTimeOrNull(dateString: String): LocalDateTime? {
        return try {
            parseDateTime(dateString)
        } catch (e: Exception) {
            null
        }
    }

    fun parseOrNull(
        dateString: String,
        formatter: DateTimeFormatter,
    ): LocalDateTime? {
        return try {
            // The formatter decides the accepted pattern; a pattern without time fields cannot
            // build a LocalDateTime, so it ends as null.
            LocalDateTime.parse(dateString, formatter)
        } catch (e: Exception) {
            null
        }
    }
}
