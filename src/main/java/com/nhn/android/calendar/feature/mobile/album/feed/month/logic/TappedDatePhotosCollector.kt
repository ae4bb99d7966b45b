/*
 * Forwards only Photos states from a feed-state stream and drops other states;
 * TappedDatePhotosFlow wraps each downstream collector with it.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import kotlinx.coroutines.flow.FlowCollector

internal class TappedDatePhotosCollector(
    private val collector: FlowCollector<MonthAlbumFeedUiState.Photos>,
) : FlowCollector<MonthAlbumFeedUiState> {
    override suspend fun emit(value: MonthAlbumFeedUiState) {
        if (value is MonthAlbumFeedUiState.Photos) collector.emit(value)
    }
}
