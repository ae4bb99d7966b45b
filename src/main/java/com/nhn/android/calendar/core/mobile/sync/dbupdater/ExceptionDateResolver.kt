package com.nhn.android.calendar.core.mobile.sync.dbupdater

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import net.fortuna.ical4j.model.DateTime

/**
 * VEVENT `EXDATE`(ex-date) 값을 로컬 날짜 문자열로 변환한다.
 *
 * - DATE-TIME(`DateTime`): 대상 일정의 타임존으로 로컬 날짜를 구한다.
 * - DATE(`Date`): toString() 값을 compact date 포맷으로 파싱.
 *
 * 반환은 로컬 날짜 문자열(ISO `LocalDate` 표현).
 */
object ExceptionDateResolver {

    /**
     * EXDATE 한 건을 로컬 날짜 문자열로 변환.
     *
     * @param date VEVENT 의 EXDATE 값 (DATE 또는 DATE-TIME)
     * @param zone 대상 일정(VEVENT)의 타임존
     * @return 예외 날짜를 로컬 날짜 기준으로 한 ISO 날짜 문자열
     */
    @JvmStatic
    fun resolve(
        date: net.fortuna.ical4j.model.Date,
        zone: ZoneId,
    ): String {
        // DateTime extends Date in ical4j, so it must be matched first. Otherwise a DATE-TIME
        // would be parsed as text. Example: 15:00 UTC in a UTC+9 zone gives the next day's date.
        val localDate = when (date) {
            is DateTime -> Instant.ofEpochMilli(date.time).atZone(zone).toLocalDate()
            else -> LocalDate.parse(date.toString(), DateTimeFormatters.compactDate)
        }
        return localDate.format(DateTimeFormatters.isoLocalDate)
    }

    /**
     * TZID 문자열을 [ZoneId] 로 변환한다. 비어 있거나 파싱할 수 없으면 [AppClock.getZone] 을 사용한다.
     */
    @JvmStatic
    fun zoneOf(tzid: String?): ZoneId {
        tzid ?: return AppClock.getZone()
        // Both an empty TZID and an unknown zone ID fall back to the app zone instead of throwing.
        return tzid.ifEmpty { null }?.let { runCatching { ZoneId.of(it) } }?.getOrNull() ?: AppClock.getZone()
    }
}
