/*
 * Scrolls the month feed to a date once the Photos state for that date's month is available.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import java.time.LocalDate
import java.time.YearMonth

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

class ScrollToAlignedDate(
    private val model: MonthAlbumFeedViewModel,
) {
    suspend operator fun invoke(date: LocalDate) {
        // Suspends until a Photos state for the date's month appears.
        val photos = model.uiState.filterIsInstance<MonthAlbumFeedUiState.Photos>()
            .first { it.month == YearMonth.from(date) }

        val index = photos.indexOfDate(date)
        // A date with no index sends nothing.
        if (index != null) {
            model.scrollChannel.send(
                MonthAlbumFeedScrollTarget(index = index, scrollUp = false),
            )
        }
    }
}
