/*
 * Converts an event into a RecommendationSchedule only when it has a positive id, no repeat, an
 * empty scheduleSuffix and no files. All-day events become AllDay with local dates, and others
 * become Timed with zoned times. Each carries an optional geo point from the event detail.
 * toEpochMillis maps either kind back to its start instant.
 */
package com.nhn.android.calendar.feature.detail.album.logic.model

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.model.album.GeoPoint
import com.nhn.android.calendar.core.mobile.model.album.RecommendationSchedule
import com.nhn.android.calendar.feature.detail.data.ui.EditStatus
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.model.db.event.EventData
import java.time.ZoneId

internal fun EventData.toRecommendationSchedule(): RecommendationSchedule? {
    val event = event ?: return null

    if (!hasEmptyTitle()) return null

    // Any file, image or not, disqualifies the event.
    if (fileList.isNotEmpty()) return null

    return if (event.isAllDay) {
        RecommendationSchedule.AllDay(
            eventId = event.eventId,
            startDate = event.start.toLocalDate3(),
            endDate = event.end.toLocalDate3(),
            place = extractGeoPoint(),
        )
    } else {
        RecommendationSchedule.Timed(
            eventId = event.eventId,
            start = event.start.toZonedDateTime(),
            end = event.end.toZonedDateTime(),
            place = extractGeoPoint(),
        )
    }
}

internal fun EventData.hasEmptyTitle(): Boolean {
    val event = event ?: return false
    // Non-positive ids and repeating events count as non-empty, so both this mapper and
    // resolveNudgeTimeMillis reject them.
    if (event.eventId <= 0L) return false
    if (event.isRepeat) return false
    return event.scheduleSuffix.isNullOrEmpty()
}

/**
 * All-day schedules use midnight of startDate in the zone, which is AppClock's by default; timed
 * ones keep their own offset.
 */
internal fun RecommendationSchedule.toEpochMillis(zone: ZoneId = AppClock.getZone()): Long =
    when (this) {
        is RecommendationSchedule.Timed -> start.toInstant().toEpochMilli()
        is RecommendationSchedule.AllDay -> startDate.atStartOfDay(zone).toInstant().toEpochMilli()
    }

private fun EventData.extractGeoPoint(): GeoPoint? = GeoPoint.create(
    latitude = eventDetail?.mapLatitude,
    longitude = eventDetail?.mapLongitude,
)

internal fun ScheduleUiData.isViewOnly(): Boolean =
    editStatus == EditStatus.VIEW &&
        !scheduleAuthority.isAttendeesEditRestricted &&
        !scheduleAuthority.isDetailsEditRestricted
