/*
 * Streams one month's photos for a set of accounts as UI states. The use case's photo flow is
 * mapped into a state for that month, and each state is passed to the view model's updateUiState
 * together with its month and accounts before being emitted downstream.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumPhotosUseCase

import java.time.YearMonth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal suspend fun FlowCollector<MonthAlbumFeedUiState>.flatMapLatestPhotos(
    viewModel: MonthAlbumFeedViewModel,
    pair: Pair<YearMonth, Set<Long>>,
) {
    val (yearMonth, accountIds) = pair
    // emitAll suspends here until the photo flow completes or this collector is cancelled.
    emitAll(
        viewModel.getAlbumPhotosUseCase.invoke(
            GetAlbumPhotosUseCase.Params(
                MonthAlbumFeedViewModel.datePeriodOf(yearMonth),
                accountIds.toList(),
            )
        ).map { photos -> MonthAlbumFeedUiState.from(yearMonth, photos) }
            .onEach { newUiState ->
                viewModel.updateUiState(yearMonth, accountIds, newUiState)
            }
    )
}
