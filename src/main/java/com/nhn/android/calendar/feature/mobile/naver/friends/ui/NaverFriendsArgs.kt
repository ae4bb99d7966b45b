/*
 * Holds the calendar invitation values read from the launching intent's extras.
 */
package com.nhn.android.calendar.feature.mobile.naver.friends.ui

data class NaverFriendsArgs(
    val calendarName: String,
    val link: String,
    val isShareCalendar: Boolean,
)
