/*
 * Bundles a SimpleScheduleResource with a LocalDateRange and attached-file count; place and
 * recommendedPhoto default to null, so callers may omit them.
 */
package com.nhn.android.calendar.core.mobile.model.album

import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource

data class AlbumSchedule(
    val schedule: SimpleScheduleResource,
    val rangeInMonth: LocalDateRange,
    val attachedFileCount: Int,
    val place: GeoPoint? = null,
    val recommendedPhoto: RecommendedPhoto? = null,
)
