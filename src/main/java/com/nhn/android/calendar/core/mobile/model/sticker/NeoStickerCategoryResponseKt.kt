package com.nhn.android.calendar.core.mobile.model.sticker

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.TrustedTimeHolder
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale

private const val DAYS_WINDOW = 7L

/**
 * [NeoStickerCategoryResponse.displayEndAt] 을 파싱해 앱 시간대의 시각으로 바꾸고 1초를 뺀다.
 */
private fun NeoStickerCategoryResponse.parseDisplayEndKst(): ZonedDateTime? {
    // Subtracting one second makes an end time of exactly 00:00 fall on the previous calendar day.
    return displayEndAt
        ?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
        ?.atZoneSameInstant(AppClock.zone)
        ?.minusSeconds(1)
}

/**
 * 이 카테고리가 종료된 카테고리인지 판단.
 *
 * 기준: 신뢰할 수 있는 현재 시각이 [NeoStickerCategoryResponse.displayEndAt] 을 지났다.
 * displayEndAt 이 null 이거나 파싱 실패하면 종료되지 않은 것으로 본다.
 */
val NeoStickerCategoryResponse.isDisplayEndPassed: Boolean
    get() = displayEndAt
        ?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
        ?.toInstant()
        ?.isBefore(TrustedTimeHolder.getTrustedNow())
        ?: false

/**
 * 이 카테고리의 마지막 표시 날짜를 앱 시간대 기준 [java.time.LocalDate] 로 반환.
 * 값이 없거나 파싱 실패 시 null.
 */
fun NeoStickerCategoryResponse.parseDisplayEndDate(): LocalDate? =
    parseDisplayEndKst()?.toLocalDate()

/**
 * displayEndAt 이 오늘부터 1주일 이내에 있는지 판단.
 *
 * 기준: 0 <= 만료일 - 오늘 <= 7 (같은 캘린더 날짜)
 */
fun NeoStickerCategoryResponse.isEndingWithinWeek(): Boolean {
    val endDate = parseDisplayEndDate() ?: return false
    // Today is taken in the same zone as the end date, so both sides are compared on one calendar.
    val today = TrustedTimeHolder.getTrustedNow().atZone(AppClock.zone).toLocalDate()
    val days = ChronoUnit.DAYS.between(today, endDate)
    // If the end date is 3 days ahead, days is 3 and the result is true. If it was yesterday, days
    // is -1 and the result is false. At 8 days ahead the result is false.
    return days in 0..DAYS_WINDOW
}

/**
 * 스티커 팩 하단 표시용 attribution 문구를 생성.
 *
 * 예시:
 * - ipResource = true, name = "이름", artist = "작가"
 *   → "이름 by 작가"
 * - ipResource = false → null (표시하지 않음)
 * - artist 정보가 없으면 null
 *
 * @param locale 현재 로케일 (선택 언어에 맞는 name/artist 표시)
 * @return 표시할 attribution 문자열 또는 null (표시하지 않는 경우)
 */
fun NeoStickerCategoryResponse.buildAttribution(locale: Locale): String? {
    // Attribution needs both ipResource == 1 and a non-empty artist for the locale.
    if (!hasIpResource) return null
    val artist = getArtist(locale)
    if (artist.isEmpty()) return null
    val name = getName(locale)
    return "$name by $artist"
}
