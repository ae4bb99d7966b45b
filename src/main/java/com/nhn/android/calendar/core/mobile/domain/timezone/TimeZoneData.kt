/*
 * Holds a zone together with its optional view info and builds a display label from both.
 */
package com.nhn.android.calendar.core.mobile.domain.timezone

import com.nhn.android.calendar.core.datetime.extension.currentGmtLabel
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo
import java.time.ZoneId

data class TimeZoneData(
    val zoneId: ZoneId,
    val tzInfo: TimeZoneViewInfo?,
) {
    /**
     * Recomputed on each read as the info's displayLabel, a space, then the zone's current GMT
     * label.
     */
    val displayName: String
        get() = "${tzInfo?.displayLabel} ${zoneId.currentGmtLabel()}"
}
