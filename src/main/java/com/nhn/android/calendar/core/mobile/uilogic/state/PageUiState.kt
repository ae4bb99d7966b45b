/*
 * Immutable pager state in which sharedTimeScrollY set to Int.MIN_VALUE means no shared scroll
 * position is set.
 */
package com.nhn.android.calendar.core.mobile.uilogic.state

data class PageUiState(
    val currentPage: Int = 0,
    val scrollType: ScrollType = ScrollType.NONE,
    val sharedTimeScrollY: Int = Int.MIN_VALUE,
    val isNeedToAnchorScroll: Boolean = true,
    val isAllDayCollapsed: Boolean = true,
)
