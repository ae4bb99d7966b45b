/*
 * Passes Photos feed states through to the wrapped collector and drops every other state;
 * TodayPhotosFlow wraps each collector with it.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import kotlinx.coroutines.flow.FlowCollector

internal class TodayPhotosCollector(
    private val collector: FlowCollector<MonthAlbumFeedUiState.Photos>,
) : FlowCollector<MonthAlbumFeedUiState> {
    override suspend fun emit(value: MonthAlbumFeedUiState) {
        if (value is MonthAlbumFeedUiState.Photos) collector.emit(value)
    }
}
