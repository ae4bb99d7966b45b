package com.nhn.android.calendar.core.mobile.data.mapper

import com.nhn.android.calendar.core.common.support.util.ColorUtils
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.mobile.database.ThemeAssetEntry
import java.time.ZonedDateTime

// ---------------------------------------------------------------------------
// 로케일 키 / 에셋 종류 키
// ---------------------------------------------------------------------------

const val langKo = "ko"
const val langEn = "en"
const val langJa = "ja"
/**
 * The Chinese keys are "zhRcn" and "zhRtw", matching the entity column suffixes. localizedTextOf
 * and toThemeEntity both use these constants, so changing one value breaks the round trip between
 * them.
 */
const val langZhCn = "zhRcn"
const val langZhTw = "zhRtw"

const val kindColor = "COLOR"
const val kindImage = "IMAGE"

// ---------------------------------------------------------------------------
// 파싱 / 포매팅 헬퍼
// ---------------------------------------------------------------------------

/**
 * ISO-8601 일시 문자열을 [AppClock] 타임존 기준의 [ZonedDateTime]으로 파싱한다. null/파싱 실패 → null.
 */
internal fun String?.toZonedDateTimeOrNull(): ZonedDateTime? {
    val raw = this ?: return null
    // runCatching turns any parse exception into null, so a malformed date blanks that one field
    // instead of failing the whole mapping.
    return runCatching { ZonedDateTimeSupport.parseIsoInZone(raw, AppClock.zone) }.getOrNull()
}

/**
 * [ZonedDateTime]을 ISO-8601 형식의 UTC Instant 문자열로 직렬화한다.
 */
internal fun ZonedDateTime.formatInstant(): String {
    // The zone is dropped. Reading it back through toZonedDateTimeOrNull applies AppClock.zone
    // again, so the instant survives but the original offset does not.
    return toInstant().toString()
}

/** ko/en/ja/zhRcn/zhRtw Entity 컬럼 → 번역 맵 (null/빈 값은 제외) */
internal fun localizedTextOf(
    ko: String?,
    en: String?,
    ja: String?,
    zhRcn: String?,
    zhRtw: String?,
): Map<String, String> = buildMap {
    // Empty strings are skipped as well as nulls, so a blank column never appears as a
    // translation.
    ko?.takeIf { it.isNotEmpty() }?.let { put(langKo, it) }
    en?.takeIf { it.isNotEmpty() }?.let { put(langEn, it) }
    ja?.takeIf { it.isNotEmpty() }?.let { put(langJa, it) }
    zhRcn?.takeIf { it.isNotEmpty() }?.let { put(langZhCn, it) }
    zhRtw?.takeIf { it.isNotEmpty() }?.let { put(langZhTw, it) }
}

/** 종류가 [kindColor]인 에셋 → `positionId → 색상` 맵 (파싱할 수 없는 색상은 제외) */
internal fun List<ThemeAssetEntry>.colorMap(): Map<String, Int> {
    // Colours that cannot be parsed are dropped. If a positionId repeats, toMap keeps the last
    // entry.
    return filter { it.kind == kindColor }
        .mapNotNull { asset ->
            ColorUtils.parseRgbaOrNull(asset.value)?.let { color ->
                asset.positionId to color.toInt()
            }
        }
        .toMap()
}

/** 종류가 [kindImage]인 에셋 → `positionId → 값` 맵 */
internal fun List<ThemeAssetEntry>.imageMap(): Map<String, String> {
    // If a positionId repeats, associate keeps the last entry.
    return filter { it.kind == kindImage }.associate { it.positionId to it.value }
}
