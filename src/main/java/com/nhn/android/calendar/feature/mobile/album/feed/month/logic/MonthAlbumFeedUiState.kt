/*
 * Models the month album feed as loading, empty or a list of photos, where a photo list carries
 * date indexes and header UI positions derived from the photos. The create function picks Empty or
 * Photos based on whether the list has anything in it, and Photos maps UI positions to dates and
 * back using those derived lists.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.mobile.model.album.Photo
import com.nhn.android.calendar.feature.mobile.album.feed.logic.DateIndex
import com.nhn.android.calendar.feature.mobile.album.feed.logic.buildDateIndexesOfPhotos
import com.nhn.android.calendar.feature.mobile.album.feed.logic.buildHeaderUiIndexes
import com.nhn.android.calendar.feature.mobile.album.feed.logic.findDateAtUiIndex
import java.time.LocalDate
import java.time.YearMonth

@Immutable
sealed interface MonthAlbumFeedUiState {

    data object Loading : MonthAlbumFeedUiState

    data class Empty(val yearMonth: YearMonth) : MonthAlbumFeedUiState

    /**
     * When only photos are passed, dateIndexes and headerUiIndexes are built from them.
     * indexOfDate reads both lists at the same position, so custom values must line up entry for
     * entry.
     */
    data class Photos(
        val yearMonth: YearMonth,
        val photos: List<Photo>,
        val dateIndexes: List<DateIndex> = buildDateIndexesOfPhotos(photos),
        val headerUiIndexes: List<Int> = buildHeaderUiIndexes(dateIndexes),
    ) : MonthAlbumFeedUiState {

        fun dateAt(uiIndex: Int): LocalDate? = findDateAtUiIndex(uiIndex, dateIndexes, headerUiIndexes)

        // UI index of the header for the given date, or null if the date has no photos
        fun indexOfDate(targetDate: LocalDate): Int? = dateIndexes
            .indexOfFirst { it.date == targetDate }
            .takeIf { it >= 0 }
            ?.let { headerUiIndexes[it] }
    }

    companion object {
        fun create(
            yearMonth: YearMonth,
            photos: List<Photo>,
        ): MonthAlbumFeedUiState {
            // An empty list becomes Empty, so every Photos built here has at least one photo.
            return if (photos.isEmpty()) {
                Empty(yearMonth = yearMonth)
            } else {
                Photos(
                    yearMonth = yearMonth,
                    photos = photos,
                )
            }
        }
    }
}
