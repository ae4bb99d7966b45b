/*
 * Holds a time zone's display texts and id, and builds its TimeZone and ZoneId from that id on
 * first read, caching each one.
 */
package com.nhn.android.calendar.core.mobile.model.timezone

import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport

import java.time.ZoneId
import java.util.TimeZone

class TimeZoneViewInfo {
    @JvmField
    var displayLabel: String? = null
    @JvmField
    var displayName: String? = null
    @JvmField
    var timeZoneId: String? = null

    /**
     * The caches are never cleared, so timeZoneId must be set before the first read; later changes
     * to the id are not seen.
     */
    private var cachedTimeZone: TimeZone? = null
    private var cachedZoneId: ZoneId? = null

    val timeZone: TimeZone
        get() = cachedTimeZone ?: TimeZone.getTimeZone(timeZoneId).also {
            cachedTimeZone = it
        }

    val zoneId: ZoneId
        get() = cachedZoneId ?: ZoneIdSupport.of(timeZoneId.orEmpty()).also {
            cachedZoneId = it
        }
}
