/*
 * Decides whether a Photos state shows the tapped date's month; scrollToTappedDate waits for this
 * match before scrolling.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import com.nhn.android.calendar.feature.mobile.album.logic.AlbumDateTap

import java.time.YearMonth

internal suspend fun scrollToTappedDateMatches(
    photos: MonthAlbumFeedUiState.Photos,
    tap: AlbumDateTap,
): Boolean = photos.yearMonth == YearMonth.from(tap.date)
