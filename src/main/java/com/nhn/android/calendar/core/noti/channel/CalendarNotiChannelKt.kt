package com.nhn.android.calendar.core.noti.channel

/**
 * [channelId]에 채널별 문자열이 포함되는지 판별합니다.
 *
 * - [CalendarNotiChannel.MANUAL_SYNC] → 문자열에 "수동 동기화" 포함 여부
 * - 그 외 → 문자열에 "일정" 포함 여부
 */
fun CalendarNotiChannel.matchesChannelName(channelId: String): Boolean =
    when (this) {
        // Substring match: any text containing the phrase counts, not only an exact channel name.
        CalendarNotiChannel.MANUAL_SYNC -> channelId.contains("수동 동기화")
        else -> channelId.contains("일정")
    }
