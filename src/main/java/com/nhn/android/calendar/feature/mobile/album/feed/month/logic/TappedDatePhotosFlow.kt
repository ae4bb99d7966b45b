/*
 * Narrows a feed-state flow to its Photos states, so scrollToTappedDate can await the first one
 * for the tapped month.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TappedDatePhotosFlow(
    private val flow: Flow<MonthAlbumFeedUiState>,
) : Flow<MonthAlbumFeedUiState.Photos> {
    override suspend fun collect(collector: FlowCollector<MonthAlbumFeedUiState.Photos>) {
        flow.collect(TappedDatePhotosCollector(collector))
    }
}
