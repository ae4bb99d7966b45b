/*
 * Joins a Photo with a SimpleScheduleResource, an attached-file count and diary body text; every
 * field must be supplied.
 */
package com.nhn.android.calendar.core.mobile.model.album

import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource

data class PhotoWithSchedule(
    val photo: Photo,
    val schedule: SimpleScheduleResource,
    val attachedFileCount: Int,
    val diaryBody: String,
)
