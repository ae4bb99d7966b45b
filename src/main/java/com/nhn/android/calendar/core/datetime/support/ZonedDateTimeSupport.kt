/*
 * Helpers that build and convert ZonedDateTime values, defaulting to the zone of AppClock.clock so
 * results follow the app's clock rather than the device's. Parsing reads wall-clock text either as
 * UTC or as text that carries its own zone, and then moves it to the target zone while keeping the
 * same instant. splitByDate places an event's start and end on a chosen date and reuses
 * zonedDateTimeAt for both ends.
 */
package com.nhn.android.calendar.core.datetime.support

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.daysUntil
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object ZonedDateTimeSupport {

    /**
     * Parses [text] as a UTC local date time and converts it to [zone].
     */
    @JvmStatic
    @JvmOverloads
    fun parse(
        text: CharSequence,
        formatter: DateTimeFormatter = DateTimeFormatters.isoDateTime,
        zone: ZoneId = AppClock.clock.zone,
    ): ZonedDateTime {
        // The parsed text has no zone of its own and is read as UTC, so a time of 15:00 becomes
        // 00:00 of the next day in Asia/Seoul (UTC+9).
        return ZonedDateTime.of(
            LocalDateTime.parse(text, formatter),
            ZoneOffset.UTC,
        ).withZoneSameInstant(zone)
    }

    @JvmStatic
    fun now(): ZonedDateTime = ZonedDateTime.now(
        AppClock.clock,
    )

    fun splitByDate(start: ZonedDateTime, end: ZonedDateTime, date: LocalDate): Pair<ZonedDateTime, ZonedDateTime> {
        // The end keeps the start-to-end day gap that daysUntil reports. If that gap is 2, the end
        // lands two days after date, at end's own time and in end's own zone.
        val diffDays = start.toLocalDate().daysUntil(end.toLocalDate())
        return zonedDateTimeAt(
            localDate = date,
            localTime = start.toLocalTime(),
            zoneId = start.zone,
        ) to zonedDateTimeAt(
            localDate = date.plusDays(diffDays),
            localTime = end.toLocalTime(),
            zoneId = end.zone,
        )
    }

    fun startOfTomorrow(): ZonedDateTime {
        // This uses the system clock and default zone, not AppClock as now() does. It moves one
        // day ahead and then clears the time fields.
        return ZonedDateTime.now()
            .plusDays(1)
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
    }

    /**
     * ZonedDateTime.of resolves local times that fall in a DST gap or overlap. A time in a gap is
     * shifted forward, and in an overlap the earlier offset is kept.
     */
    fun zonedDateTimeAt(
        localDate: LocalDate,
        localTime: LocalTime,
        zoneId: ZoneId = AppClock.clock.zone,
    ): ZonedDateTime = ZonedDateTime.of(localDate, localTime, zoneId)

    fun atZone(
        localDateTime: LocalDateTime,
        zoneId: ZoneId = AppClock.clock.zone,
    ): ZonedDateTime = ZonedDateTime.of(localDateTime, zoneId)

    fun parseIsoInZone(dateString: String, zoneId: ZoneId): ZonedDateTime {
        // The text must carry an offset or zone for ISO_ZONED_DATE_TIME to accept it. Only the
        // zone changes afterwards, and the instant stays the same.
        return ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_ZONED_DATE_TIME)
            .withZoneSameInstant(zoneId)
    }
}
