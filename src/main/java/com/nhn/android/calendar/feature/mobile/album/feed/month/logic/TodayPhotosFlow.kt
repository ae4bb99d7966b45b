/*
 * Narrows a feed-state flow to Photos states; each collect wraps the downstream collector in
 * TodayPhotosCollector and collects upstream again.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TodayPhotosFlow(
    private val flow: Flow<MonthAlbumFeedUiState>,
) : Flow<MonthAlbumFeedUiState.Photos> {
    override suspend fun collect(collector: FlowCollector<MonthAlbumFeedUiState.Photos>) {
        flow.collect(TodayPhotosCollector(collector))
    }
}
