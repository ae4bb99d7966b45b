package com.nhn.android.calendar.core.noti.fcm.schedule

/**
 * All three values are non-null, so callers need no null checks.
 */
interface NaverScheduleNotiData {
    val title: String

    val body: String

    /**
     * Server id of the schedule the push is about; notifications about one schedule share a tag.
     */
    val serverId: String
}
