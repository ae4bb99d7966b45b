/*
 * Bundles a share URL, a calendar name and a share flag into one immutable value.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model

internal data class NaverFriendsInfo(
    val shareUrl: String,
    val calendarName: String,
    val isShareCalendar: Boolean,
)
