/*
 * Carries one nudge with its display period and its request and receipt timestamps; isShownAtOnce
 * is false unless given.
 */
package com.nhn.android.calendar.core.mobile.model.pep

data class CalendarPepNudgeResource(
    val key: String,
    val scenario: String,
    val title: String,
    val url: String,
    val period: Period,
    val isReservationSuggestionScenario: Boolean,
    val requestTimestamp: Long,
    val receivedTimestamp: Long,
    val isShownAtOnce: Boolean = false,
)
