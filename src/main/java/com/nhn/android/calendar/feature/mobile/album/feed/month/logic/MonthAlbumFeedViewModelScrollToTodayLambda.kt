package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import java.time.LocalDate
import java.time.YearMonth

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/**
 * An Empty state for that month never satisfies this wait, so it keeps suspending until photos for
 * that month arrive.
 */
internal suspend fun scrollToToday(viewModel: MonthAlbumFeedViewModel, date: LocalDate) {
    // Wait for the photos of the given date's month, then scroll to the date's position (top if absent)
    val uiIndex = viewModel.uiState
        .filterIsInstance<MonthAlbumFeedUiState.Photos>()
        .first { it.isInMonth(YearMonth.from(date)) }
        .indexOfDate(date) ?: 0
    viewModel.scrollTargetChannel.send(MonthAlbumFeedScrollTarget(uiIndex, false))
}
