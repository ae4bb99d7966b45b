/*
 * Tests whether a Photos state shows the given date's month; the day of month is ignored.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import java.time.LocalDate
import java.time.YearMonth

internal suspend fun scrollToTodayUiIndex(
    photos: MonthAlbumFeedUiState.Photos,
    date: LocalDate,
): Boolean = photos.yearMonth == YearMonth.from(date)
