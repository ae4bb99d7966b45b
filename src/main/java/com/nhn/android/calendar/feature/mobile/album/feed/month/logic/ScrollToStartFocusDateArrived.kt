/*
 * Reports whether the given feed state already covers the given month, via isInMonth.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import java.time.YearMonth

internal suspend fun scrollToStartFocusDateArrived(
    state: MonthAlbumFeedUiState,
    month: YearMonth,
): Boolean = state.isInMonth(month)
