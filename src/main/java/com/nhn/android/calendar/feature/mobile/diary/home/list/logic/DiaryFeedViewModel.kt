/*
 * Supplies the diary feed UI with paged diary entries, year-month headers and a loading flag.
 * setDiaryPagingData finds the closest diary date, gets a paging flow from that date, and maps
 * each Diary to a DiaryData with its sticker. It then inserts month headers and publishes the
 * result to pagingData. Sync-end and UI-refresh events on the event bus trigger a delayed reload
 * from the current date. The instance registers on the bus at creation and unregisters in
 * onCleared.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetClosestDiaryDateUseCase
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryPagingDataFlowWithStartDateUseCase
import com.nhn.android.calendar.core.mobile.domain.sticker.usecase.GetStickerUseCase
import com.nhn.android.calendar.feature.mobile.diary.home.list.ui.DiaryFeedUiState
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.diaryToUiState
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.squareup.otto.Subscribe
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
internal class DiaryFeedViewModel @Inject constructor(
    private val getDiaryPagingDataFlowWithStartDate: GetDiaryPagingDataFlowWithStartDateUseCase,
    private val getClosestDiaryDate: GetClosestDiaryDateUseCase,
    private val getSticker: GetStickerUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Feed start date; a load replaces it with the resolved closest diary date, and refreshes
     * reuse it.
     */
    var date = LocalDate.now()
        private set

    private var diaryPagingJob: Job? = null

    /**
     * Starts empty so collectors have a value before the first load finishes.
     */
    private val mutablePagingData = MutableStateFlow(value = PagingData.empty<DiaryFeedUiState>())
    val pagingData: StateFlow<PagingData<DiaryFeedUiState>> = mutablePagingData

    private var refreshJob: Job? = null

    private val mutableLoading = MutableStateFlow(value = false)
    val loading = mutableLoading.asStateFlow()

    init {
        EventBusProvider.register(target = this)
    }

    /**
     * A header goes before the current item when it is the first item or its month changes, e.g.
     * 2024-03-31 then 2024-04-01 gives an April header, while 2024-04-01 then 2024-04-15 gives
     * none; a null current item (list end) never gets one.
     */
    private fun createYearMonthHeader(
        previousDiaryData: DiaryFeedUiState.DiaryData?,
        currentDiaryData: DiaryFeedUiState.DiaryData?,
    ): DiaryFeedUiState.YearMonthHeader? = if (currentDiaryData == null) {
        null
    } else if (previousDiaryData == null) {
        DiaryFeedUiState.YearMonthHeader(currentDiaryData.diaryUiState.date)
    } else if (previousDiaryData.diaryUiState.date.year != currentDiaryData.diaryUiState.date.year ||
        previousDiaryData.diaryUiState.date.month != currentDiaryData.diaryUiState.date.month
    ) {
        // The year is compared too, so March 2023 followed by March 2024 still gets a header.
        DiaryFeedUiState.YearMonthHeader(currentDiaryData.diaryUiState.date)
    } else {
        null
    }

    private fun insertYearMonthHeaders(pagingData: PagingData<DiaryFeedUiState.DiaryData>): PagingData<DiaryFeedUiState> =
        pagingData.insertSeparators { before, after ->
            createYearMonthHeader(before, after)
        }

    /**
     * Each diary is converted, then its sticker is looked up by stickerId and copied into the UI
     * state.
     */
    private suspend fun mapDiaryToUiState(pagingData: PagingData<Diary>) = withContext(ioDispatcher) {
        pagingData.map {
            val diaryUiState = it.diaryToUiState()
            DiaryFeedUiState.DiaryData(
                diaryUiState.copy(
                    sticker = getSticker.getSticker(it.stickerId),
                ),
            )
        }
    }

    private fun refreshDiaryPagingData() {
        // Cancelling the pending refresh collapses bursts of events into one reload, one second
        // after the last event.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            delay(REFRESH_DELAY_TIME)
            // Uses date, which an earlier load may have moved to the closest diary date.
            setDiaryPagingData(date)
        }
    }

    /**
     * Only stores the date; nothing reloads until setDiaryPagingData or a refresh runs.
     */
    fun setDate(date: LocalDate) {
        this.date = date
    }

    override fun onCleared() {
        EventBusProvider.unregister(target = this)
    }

    @Subscribe
    fun onSyncEnd(event: LegacyCalendarEvents.SyncEnd) {
        refreshDiaryPagingData()
    }

    @Subscribe
    fun onUiRefreshEvent(event: LegacyCalendarEvents.UiRefreshEvent) {
        refreshDiaryPagingData()
    }

    fun setDiaryPagingData(startDate: LocalDate?) {
        // Cancelling the old job stops its collection, so older flows cannot overwrite
        // mutablePagingData.
        diaryPagingJob?.cancel()
        diaryPagingJob = viewModelScope.launch {
            // A null startDate skips the lookup and passes null to the paging use case.
            val preCalculatedStartDate = startDate?.let {
                getClosestDiaryDate.getClosestDate(it)
            }

            // Loading turns on only when a start date is resolved; resetLoading must be called
            // from outside to clear it.
            if (preCalculatedStartDate != null) {
                this@DiaryFeedViewModel.date = preCalculatedStartDate
                mutableLoading.update { true }
            }

            getDiaryPagingDataFlowWithStartDate.getPagingDataFromDate(preCalculatedStartDate)
                .cachedIn(scope = this)
                .collectLatest {
                    mutablePagingData.value = insertYearMonthHeaders(mapDiaryToUiState(it))
                }
        }
    }

    fun resetLoading() {
        mutableLoading.update { false }
    }

    companion object {
        /**
         * Refresh delay in milliseconds.
         */
        private const val REFRESH_DELAY_TIME = 1000L
    }
}
