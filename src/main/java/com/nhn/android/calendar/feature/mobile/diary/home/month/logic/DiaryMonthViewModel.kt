/*
 * Keeps the diary data for a month pager and loads months when needed. loadPager records the page
 * and asks the current DiaryMonthPagerData which months to fetch. It passes each of those months
 * to releaseMonth, then launches a coroutine that loads the diaries and merges the result into the
 * state flow. Events from the legacy event bus trigger a reload: a UI refresh drops only the
 * current month, while a sync end clears everything. Both then call loadPager for the current
 * page.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.datetime.extension.monthsSinceMinimumDate
import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryLoadedMap
import com.nhn.android.calendar.core.mobile.domain.diary.model.LoadRequestTargetMonths
import com.nhn.android.calendar.domain.diary.month.LoadDiaryListByMonthUseCase
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.squareup.otto.Subscribe
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DiaryMonthViewModel @Inject constructor(
    private val loadDiaryListByMonthUseCase: LoadDiaryListByMonthUseCase,
) : ViewModel() {
    private val pagerDataState = MutableStateFlow(DiaryMonthPagerData.createNewData())
    val pagerDataFlow: StateFlow<DiaryMonthPagerData> = pagerDataState.asStateFlow()

    private var currentPage: Int

    init {
        // Starts on today's month as a page index counted from the minimum date, so page numbers
        // and month offsets use the same scale.
        currentPage = LocalDate.now().monthsSinceMinimumDate().toInt()
        EventBusProvider.register(this)
    }

    private fun createLoadRequest(
        page: Int,
    ): LoadRequestTargetMonths {
        // Reads the latest snapshot, so the request reflects every merge done so far.
        return pagerDataFlow.value.getTargetMonths(page)
    }

    private fun loadDiaryList(
        months: LoadRequestTargetMonths,
    ): Job {
        return viewModelScope.launch {
            val diaryEventMap = loadDiaryListByMonthUseCase.loadDiaryListByMonth(months)
            mergeLoadedMap(diaryEventMap)
        }
    }

    private fun markLoadedDays(
        months: LoadRequestTargetMonths,
    ) {
        val data = pagerDataFlow.value
        // Runs synchronously on the existing snapshot, before the asynchronous load starts,
        // instead of going through update.
        months.forEachMonth { date ->
            data.releaseMonth(monthPageValue = date.monthsSinceMinimumDate())
        }
    }

    private fun setCurrentPage(
        page: Int,
    ) {
        currentPage = page
    }

    private fun resetPagerData(
        clearAll: Boolean,
    ) {
        val data = pagerDataFlow.value
        if (clearAll) {
            data.clear()
        } else {
            // currentPage uses the same index as monthsSinceMinimumDate, so converting it to Long
            // addresses that month.
            data.removeMonth(currentPage.toLong())
        }
        loadPager(currentPage)
    }

    private fun mergeLoadedMap(
        loadedMap: DiaryLoadedMap,
    ) {
        // update applies mergeLoaded atomically, so loads that finish at the same time do not
        // overwrite each other's results.
        pagerDataState.update { data -> data.mergeLoaded(loadedMap) }
    }

    @Subscribe
    fun onUiRefreshEvent(
        @Suppress("UNUSED_PARAMETER") event: LegacyCalendarEvents.UiRefreshEvent,
    ) {
        resetPagerData(
            clearAll = false,
        )
    }

    @Subscribe
    fun onSyncEndEvent(
        @Suppress("UNUSED_PARAMETER") event: LegacyCalendarEvents.SyncEnd,
    ) {
        resetPagerData(
            clearAll = true,
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Matches the register call in init; otherwise the bus would keep delivering events to
        // this cleared ViewModel.
        EventBusProvider.unregister(this)
    }

    fun loadPager(
        currentPage: Int,
    ) {
        setCurrentPage(currentPage)
        val months = createLoadRequest(currentPage)
        // When no months are requested, both the marking and the coroutine are skipped.
        if (months.hasMonths()) {
            markLoadedDays(months)
            loadDiaryList(months)
        }
    }
}
