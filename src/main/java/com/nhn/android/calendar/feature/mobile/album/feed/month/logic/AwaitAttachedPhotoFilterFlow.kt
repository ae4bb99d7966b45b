/*
 * Wraps a UI-state flow as a flow of Photos only, filtering through
 * AwaitAttachedPhotoFilterCollector on each collection.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [AwaitAttachedPhotoFilterCollector] 로 collect 한다.
 */
class AwaitAttachedPhotoFilterFlow(
    private val flow: Flow<MonthAlbumFeedUiState>,
) : Flow<MonthAlbumFeedUiState.Photos> {
    override suspend fun collect(
        collector: FlowCollector<MonthAlbumFeedUiState.Photos>,
    ) {
        // Each collect call starts its own collection of the upstream flow.
        flow.collect(AwaitAttachedPhotoFilterCollector(collector))
    }
}
