/*
 * Emits the index of a fixed date for each Photos state, skipping states where no index is found.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import java.time.LocalDate

import kotlinx.coroutines.flow.FlowCollector

/**
 * Photos 의 [date] 인덱스를 [collector] 로 전달한다.
 */
internal class AwaitAttachedPhotoIndexCollector(
    private val collector: FlowCollector<Int>,
    private val date: LocalDate,
) : FlowCollector<MonthAlbumFeedUiState> {
    override suspend fun emit(value: MonthAlbumFeedUiState) {
        // Only Photos states are expected upstream; any other state makes this cast throw.
        val index = (value as MonthAlbumFeedUiState.Photos).indexOfDate(date)
        if (index != null) collector.emit(index)
    }
}
