/*
 * Exposes the given date's index in each upstream Photos state as a flow of Int.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [AwaitAttachedPhotoIndexCollector] 로 collect 한다.
 */
class AwaitAttachedPhotoIndexFlow(
    private val flow: Flow<MonthAlbumFeedUiState>,
    private val date: LocalDate,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Upstream must emit only Photos states, such as AwaitAttachedPhotoFilterFlow output, or
        // the collector's cast throws.
        flow.collect(AwaitAttachedPhotoIndexCollector(collector, date))
    }
}
