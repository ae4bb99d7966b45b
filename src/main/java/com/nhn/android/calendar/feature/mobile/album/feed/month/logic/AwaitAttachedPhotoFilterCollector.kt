/*
 * Flow collector that forwards only Photos states downstream and drops every other value.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import kotlinx.coroutines.flow.FlowCollector

/**
 * Photos 만 [collector] 로 전달한다.
 */
class AwaitAttachedPhotoFilterCollector<T>(
    private val collector: FlowCollector<MonthAlbumFeedUiState.Photos>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-Photos values are ignored, not failed.
        if (value is MonthAlbumFeedUiState.Photos) collector.emit(value)
    }
}
