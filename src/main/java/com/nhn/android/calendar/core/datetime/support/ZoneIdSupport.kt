/*
 * Resolves zone ID strings to ZoneId with a UTC fallback, holds a few fixed zone IDs, and measures
 * how far a zone's current offset is from the app clock's zone.
 */
package com.nhn.android.calendar.core.datetime.support

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.currentOffset
import com.nhn.android.calendar.core.datetime.extension.offsetToMillis
import java.time.ZoneId
import java.time.ZoneOffset

object ZoneIdSupport {
    const val KOREA_ZONE_ID = "Asia/Seoul"
    const val JAPAN_ZONE_ID = "Asia/Tokyo"
    const val GMT_ZONE_ID = "GMT"
    private val CHINA_ZONE_IDS =
        arrayOf(
            "Asia/Chongqing",
            "Asia/Chungking",
            "Asia/Harbin",
            "Asia/Kashgar",
            "Asia/Macao",
            "Asia/Macau",
            "Asia/Shanghai",
            "Asia/Taipei",
            "Asia/Urumqi",
        )

    @JvmStatic
    fun isKoreaZone(id: String): Boolean = KOREA_ZONE_ID == id

    @JvmStatic
    fun of(zoneId: String): ZoneId {
        // Any failure from ZoneId.of, such as an unknown region or a malformed ID, yields UTC;
        // parseZoneIdOrUtc behaves the same way.
        return runCatching { ZoneId.of(zoneId) }.getOrDefault(
            ZoneOffset.UTC,
        )
    }

    fun offsetDiffFromClock(tzId: String): Long {
        val tzOffset = of(tzId).currentOffset()
        val deviceOffset = AppClock.clock.zone.currentOffset()
        // The result is positive when the zone is ahead of the clock's zone. For example,
        // Asia/Seoul against a UTC clock gives nine hours in milliseconds. An unresolvable tzId is
        // measured as UTC through of.
        return tzOffset.offsetToMillis() - deviceOffset.offsetToMillis()
    }

    fun chinaZoneIds(): Array<String> = CHINA_ZONE_IDS

    fun parseZoneIdOrUtc(zoneId: String): ZoneId {
        return runCatching { ZoneId.of(zoneId) }
            .getOrDefault(ZoneOffset.UTC)
    }
}
