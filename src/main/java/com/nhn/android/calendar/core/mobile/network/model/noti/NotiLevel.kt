package com.nhn.android.calendar.core.mobile.network.model.noti

/**
 * Kind of a Naver notification sent for a calendar: an invitation to a shared calendar, or news
 * of an open calendar.
 */
sealed interface NotiLevel {
    data object OpenCalendar : NotiLevel

    data object ShareCalendar : NotiLevel
}
