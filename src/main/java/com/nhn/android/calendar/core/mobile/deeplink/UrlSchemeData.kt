/*
 * Immutable carrier for event details taken from a deep link; every field defaults to zero, false
 * or an empty string, so a missing value never becomes null.
 */
package com.nhn.android.calendar.core.mobile.deeplink

data class UrlSchemeData(
    val version: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val isAllDay: Boolean = false,
    val description: String = "",
    val extraEmail: String = "",
    val beginTime: Long = 0,
    val endTime: Long = 0,
    val eventLocation: String = "",
    val rrule: String = "",
    val scrapLink: String = "",
    val scrapTitle: String = "",
    val isLunar: Boolean = false,
    val userId: String = "",
)
