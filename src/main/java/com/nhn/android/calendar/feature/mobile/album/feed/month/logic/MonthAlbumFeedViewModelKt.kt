package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import java.time.LocalDate
import java.time.YearMonth

/** Whether this state already holds the content of the given month. */
internal fun MonthAlbumFeedUiState.isInMonth(yearMonth: YearMonth): Boolean {
    return when (this) {
        is MonthAlbumFeedUiState.Photos -> this.yearMonth == yearMonth
        is MonthAlbumFeedUiState.Empty -> this.yearMonth == yearMonth
        // Loading belongs to no month, so it never counts as holding one.
        MonthAlbumFeedUiState.Loading -> false
    }
}

/** Dates that have photos in this state; empty unless photos are shown. */
internal fun MonthAlbumFeedUiState.getDates(): Set<LocalDate> {
    // LinkedHashSet keeps dates in dateIndexes order and drops repeated dates.
    return (this as? MonthAlbumFeedUiState.Photos)?.dateIndexes?.mapTo(LinkedHashSet()) { it.date }
        ?: emptySet()
}
