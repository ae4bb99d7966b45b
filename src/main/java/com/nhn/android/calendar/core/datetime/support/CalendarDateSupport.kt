/*
 * Parses calendar strings into either LocalDate or ZonedDateTime, depending on a date-only flag,
 * then works on the resulting Temporal values. Parsing is delegated to LocalDateSupport and
 * ZonedDateTimeSupport. shiftToScheduleDate and the two multi-day checks take those Temporals
 * back, so callers must keep the flag consistent: a date-only pair holds LocalDate values, and the
 * other case holds ZonedDateTime values.
 */
package com.nhn.android.calendar.core.datetime.support

import com.nhn.android.calendar.core.datetime.extension.isMaxYear
import com.nhn.android.calendar.core.datetime.extension.isMidnight
import com.nhn.android.calendar.core.datetime.extension.daysUntil
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.extension.toLocalDateTimeWithZone
import com.nhn.android.calendar.core.datetime.extension.toZone
import com.nhn.android.calendar.core.datetime.extension.withLocalDate
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal

object CalendarDateSupport {
    /**
     * 날짜/시간 포맷 문자열을 [LocalDateTime]으로 파싱한다.
     * 빈 문자열이면 null을 반환한다.
     */
    fun parseLocalDateTime(createDateTime: String): LocalDateTime? {
        // Only the empty string short-circuits to null; a blank or malformed string reaches parse
        // and throws DateTimeParseException.
        return createDateTime.takeIf { it.isNotEmpty() }?.let {
            LocalDateTime.parse(it, DateTimeFormatters.isoDateTime)
        }
    }

    /**
     * [isDateOnly]가 true면 [LocalDate]로, false면 [ZonedDateTime]으로 파싱한다.
     */
    fun parseDateOrDateTime(
        date: String,
        isDateOnly: Boolean,
        zoneId: ZoneId,
    ): Temporal {
        return if (isDateOnly) {
            LocalDateSupport.parseIsoDate(date)
        } else {
            ZonedDateTimeSupport.parseIsoInZone(date, zoneId)
        }
    }

    /**
     * date-only가 아니면 UTC로 파싱한 뒤, 최대 연도가 아닐 때만 [zoneId]로 변환한다.
     */
    fun parseRepeatEnd(
        repeatEnd: String,
        isDateOnly: Boolean,
        zoneId: ZoneId,
    ): Temporal {
        return if (isDateOnly) {
            LocalDateSupport.parseIsoDate(repeatEnd)
        } else {
            // The string is read in UTC first. A value for which isMaxYear holds is returned still
            // in UTC; every other value is converted to zoneId.
            ZonedDateTimeSupport.parseIsoInZone(repeatEnd, ZoneOffset.UTC).let {
                if (it.isMaxYear()) it else it.toZone(zoneId)
            }
        }
    }

    /**
     * [originStart]와 [originEnd] 사이 길이를 유지한 채 날짜를 [scheduleStartDate]로 이동한다.
     * @return 이동된 (start, end). date-only면 [LocalDate], 아니면 시간을 보존한 [ZonedDateTime].
     */
    fun shiftToScheduleDate(
        isDateOnly: Boolean,
        scheduleStartDate: LocalDate,
        originStart: Temporal,
        originEnd: Temporal,
        zoneId: ZoneId,
    ): Pair<Temporal, Temporal> {
        return if (isDateOnly) {
            // Counts whole days between the original ends. For example, 2024-03-01 to 2024-03-03
            // gives 2, so a schedule date of 2024-05-10 yields 2024-05-10 to 2024-05-12.
            val days = originStart.until(originEnd, ChronoUnit.DAYS)
            scheduleStartDate to scheduleStartDate.plus(days, ChronoUnit.DAYS)
        } else {
            // Exact elapsed time, so the end keeps the original length even if the new date
            // crosses a daylight-saving change and its wall-clock time moves. Duration.between
            // needs second-level units, so both values must carry a time here.
            val gap = Duration.between(originStart, originEnd)
            // originStart must be a ZonedDateTime here; any other Temporal throws
            // ClassCastException.
            val start = (originStart as ZonedDateTime)
                .toClockZone()
                .withLocalDate(scheduleStartDate)
                .toZone(zoneId)
            start to start.plus(gap)
        }
    }

    /**
     * 시작·종료 date 차이가 1일 이상이면 true.
     */
    fun spansMultipleDays(
        start: Temporal,
        end: Temporal,
    ): Boolean {
        val startDate = start.toLocalDateOption()
        val endLocalDateTime = end.toLocalDateTimeWithZone(LocalTime.MIN)
        val endDateOption =
            if (endLocalDateTime.isMidnight()) {
                // An end exactly at midnight belongs to the previous day. So 2024-03-01T09:00 to
                // 2024-03-02T00:00 stays within one date and returns false, while an end at
                // 2024-03-02T00:01 returns true.
                endLocalDateTime.minusSeconds(1).toLocalDate()
            } else {
                endLocalDateTime.toLocalDate()
            }
        return startDate.daysUntil(endDateOption) >= 1
    }

    /**
     * 시작·종료 date 차이가 1일 이상이면 true. 종료가 자정이면 전날로 본다.
     */
    fun endsOnOrAfterStart(
        start: Temporal,
        end: Temporal,
    ): Boolean {
        val startDate = start.toLocalDateOption()
        val endDate =
            end.toLocalDateTimeWithZone()
                .let {
                    if (it.isMidnight()) {
                        it.minusSeconds(1).toLocalDate()
                    } else {
                        it.toLocalDate()
                    }
                }
        // Same midnight rule as spansMultipleDays, but the end is converted without the
        // LocalTime.MIN argument.
        return startDate.daysUntil(endDate) >= 1
    }
}
