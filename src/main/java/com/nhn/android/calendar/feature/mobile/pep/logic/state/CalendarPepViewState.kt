/*
 * Immutable snapshot of one PEP entry that the controller reads to decide whether to hide, show a
 * symbol or show a delayed nudge.
 */
package com.nhn.android.calendar.feature.mobile.pep.logic.state

import java.time.LocalDateTime

/**
 * Defaults describe a hidden, empty entry: isHide is true, key is null, times are
 * LocalDateTime.MIN and timestamps are zero.
 */
data class CalendarPepViewState(
    val key: String? = null,
    val scenario: String = "",
    val title: String = "",
    val url: String = "",
    val start: LocalDateTime = LocalDateTime.MIN,
    val end: LocalDateTime = LocalDateTime.MIN,
    val isReservationSuggestionScenario: Boolean = false,
    val shouldSymbolImmediately: Boolean = false,
    val isHide: Boolean = true,
    val isShownAtOnce: Boolean = false,
    val requestTimestamp: Long = 0,
    val receivedTimestamp: Long = 0,
    val contentId: String? = "",
    val contentCategory: String? = "",
)
