/*
 * Drives a paged photo feed whose start position is picked once, from the first available date
 * indices and the highlighted or selected date, and turns date-attach events into scroll indices
 * for the UI. Selected calendar IDs feed both the date-index flow and, together with the feed
 * start, the paging source. The init block launches start resolution and a long-running attach
 * collector, and both wait for non-null date indices. Scroll indices pass through a conflated
 * channel.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.full.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.nhn.android.calendar.core.common.support.extension.stateInViewModel
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumPhotoDateCountsUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumPhotoPagingDataUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumSelectedCalendarIdsUseCase
import com.nhn.android.calendar.core.mobile.model.album.Photo
import com.nhn.android.calendar.feature.mobile.album.feed.logic.DateIndex
import com.nhn.android.calendar.feature.mobile.album.feed.logic.FeedStart
import com.nhn.android.calendar.feature.mobile.album.feed.logic.findFeedStart
import com.nhn.android.calendar.feature.mobile.album.feed.logic.findUiIndexOfDate
import com.nhn.android.calendar.feature.mobile.album.feed.logic.buildDateIndexesOfDateCounts
import com.nhn.android.calendar.feature.mobile.album.logic.SelectedDateHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FullAlbumFeedViewModel @Inject constructor(
    selectedDateHandler: SelectedDateHandler,
    getAlbumPhotoPagingData: GetAlbumPhotoPagingDataUseCase,
    getAlbumPhotoDateCounts: GetAlbumPhotoDateCountsUseCase,
    getAlbumSelectedCalendarIds: GetAlbumSelectedCalendarIdsUseCase,
) : ViewModel() {

    private val dateHandler = selectedDateHandler

    /**
     * Eager sharing with a replay of one gives the paging combine and the date-index flow the
     * current IDs as soon as they subscribe.
     */
    private val selectedCalendarIds = getAlbumSelectedCalendarIds()
        .map { it.toList() }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Stays null until resolveFeedStart sets it, and the paging flow filters nulls, so no paging
     * data is produced before then.
     */
    private val feedStartState = MutableStateFlow<FeedStart?>(null)
    val feedStart = feedStartState.asStateFlow()

    /**
     * flatMapLatest drops the previous paging flow whenever the calendar IDs or the feed start
     * change, and cachedIn shares loaded pages across collectors within the view model scope.
     */
    val photoPagingData = combine(
        selectedCalendarIds,
        feedStart.filterNotNull(),
        ::Pair
    )
        .flatMapLatest { (calendarIds, feedStart) ->
            getAlbumPhotoPagingData.execute(GetAlbumPhotoPagingDataUseCase.Params(calendarIds, feedStart.photoIndex))
        }
        .cachedIn(viewModelScope)

    /**
     * Null until the first date counts for the current calendar IDs have been indexed.
     */
    val dateIndices: StateFlow<List<DateIndex>?> = selectedCalendarIds
        .flatMapLatest(getAlbumPhotoDateCounts::execute)
        .map(::buildDateIndexesOfDateCounts)
        .stateInViewModel(this, null)

    /**
     * Conflated, so send never suspends and an unread index is replaced by a newer one.
     */
    private val scrollChannel = Channel<Int>(Channel.CONFLATED)
    val scrollRequests = scrollChannel.receiveAsFlow()

    fun selectDate(date: LocalDate) {
        dateHandler.updateSelectedDate(date)
    }

    private fun resolveFeedStart() {
        viewModelScope.launch {
            /**
             * Important: use only first non-null date counts
             */
            val dateCounts = dateIndices.filterNotNull().first()
            // The highlighted date wins over the selected date, and both are read once at this
            // moment.
            val highlightedDate = dateHandler.highlightedDateFlow.value ?: dateHandler.selectedDateFlow.value
            // Set only once, so later changes to calendar IDs or dates do not move the feed start.
            feedStartState.update {
                findFeedStart(dateCounts, highlightedDate)
            }
        }
    }

    private fun scrollToAttachedDate() {
        viewModelScope.launch {
            /**
             * scrolling should handle to the last scroll request (type is AttachedDateAlign)
             */
            dateHandler.attachFlow.collectLatest { dateAlign ->
                val pageIndex = if (!dateAlign.photoAppears) {
                    // The date has no photo, so the current indices are enough, and a null lookup
                    // means no scroll.
                    val dateCounts = dateIndices.filterNotNull().first()
                    // Date does not have photo
                    dateCounts.findUiIndexOfDate(dateAlign.date)
                } else {
                    // Ensure date counts are updated before requesting scroll-index.
                    dateIndices
                        .filterNotNull()
                        .mapNotNull { dateCounts -> dateCounts.findUiIndexOfDate(dateAlign.date) }
                        .first()
                }
                // A null index means the date was not found, so nothing is sent.
                if (pageIndex != null) {
                    scrollChannel.send(pageIndex)
                }
            }
        }
    }

    init {
        resolveFeedStart()

        // In the photo case the collector waits for date indices that contain the date, and
        // collectLatest cancels that wait when a newer attach event arrives.
        scrollToAttachedDate()
    }
}
