package com.nhn.android.calendar.core.datetime.extension

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * [LocalTime] 을 지정된 [pattern] 으로 변환한다.
 *
 * @param pattern 변환에 사용될 [DateTimeFormatter] pattern
 *
 * @return [pattern] 으로 변환한 String 을 반환한다.
 */
internal fun LocalTime.formatTime(pattern: String): String = DateTimeFormatter.ofPattern(pattern).format(this)

/**
 * 현재 [LocalTime] 이 [localTime] 와 같거나 이후인지 확인한다.
 *
 * @param localTime 비교검사 대상 [LocalTime]
 *
 * @return [isOnOrAfter] 반환
 */
internal fun LocalTime.isOnOrAfter(localTime: LocalTime): Boolean {
    // Equality is checked separately because isAfter is strict.
    return this == localTime || this.isAfter(localTime)
}

/**
 * 현재 [LocalTime] 이 [localTime] 와 같거나 이전인지 확인한다.
 *
 * @param localTime 비교검사 대상 [LocalTime]
 *
 * @return [isOnOrBefore] 반환
 */
internal fun LocalTime.isOnOrBefore(localTime: LocalTime): Boolean {
    return this == localTime || this.isBefore(localTime)
}

/**
 * [LocalTime] 인스턴스가 정오 12시 기준 이후인지 확인한다.
 */
internal fun LocalTime.isNoonOrLater(): Boolean {
    // The bound is inclusive: 12:00 exactly counts as noon or later, and 11:59:59.999 does not.
    return this.isOnOrAfter(LocalTime.NOON)
}

/**
 * [LocalTime] 부터 [end] 대상까지의 간격(milliseconds)을 반환함
 *
 * @param end [LocalTime.MAX] 나 그 이하의 [LocalTime] 인스턴스
 *
 * @return [milliseconds][ChronoUnit.MILLIS] 반환
 */
internal fun LocalTime.millisUntil(end: LocalTime): Long {
    // Negative when end is earlier, since LocalTime never wraps past midnight: 23:00 until 01:00
    // gives -79,200,000, not 7,200,000.
    return until(end, ChronoUnit.MILLIS)
}
