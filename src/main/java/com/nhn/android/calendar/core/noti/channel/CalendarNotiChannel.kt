/*
 * Enumerates the app's notification channels, each pairing a stable channel id with a string
 * resource that supplies its displayed name.
 */
package com.nhn.android.calendar.core.noti.channel

import com.nhn.android.calendar.core.noti.R

enum class CalendarNotiChannel(
    val id: String,
    val nameResId: Int,
) {
    MANUAL_SYNC("manual_sync", R.string.sync_channel_name),
    SCHEDULE("schedule", R.string.event_task_Habit_alarm),
    DIARY("diary", R.string.diary_alarm_channel_name),
    HABIT_ENCOURAGE("habit_encourage", R.string.habit_alarm_channel_name),
    SHARE_CALENDAR("share_calendar", R.string.schedule_change_receive_alarm),
    PROMOTION("promotion", R.string.promotion_alarm_channel_name),
    ;

    companion object {
        /**
         * Returns a fresh list on each call, leaving out MANUAL_SYNC and DIARY.
         */
        fun getUserVisibleChannels(): List<CalendarNotiChannel> = listOf(
            SCHEDULE,
            HABIT_ENCOURAGE,
            SHARE_CALENDAR,
            PROMOTION,
        )
    }
}
