/*
 * Holds the diary month pager state and loads diary lists for the months around the selected day.
 * onDayChanged asks the pager data which months to fetch, marks them as loaded, then starts a
 * coroutine that calls the use case and merges the result into the state flow. Event-bus events
 * received between init and onCleared reset or clear that state and reload around the current day.
 */
package com.nhn.android.calendar.feature.diary.home.month.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.datetime.extension.toDayIndex
import com.nhn.android.calendar.domain.diary.month.LoadDiaryListByMonthUseCase
import com.nhn.android.calendar.feature.diary.home.month.ui.model.DiaryLoadedMap
import com.nhn.android.calendar.feature.diary.home.month.ui.model.LoadRequestTargetMonths
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.squareup.otto.Subscribe
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate
import javax.inject.Inject

@HiltViewModel
class DiaryMonthViewModel @Inject constructor(
    private val loadDiaryListByMonthUseCase: LoadDiaryListByMonthUseCase,
) : ViewModel() {
    private val pagerDataFlow =
        MutableStateFlow(
            DiaryMonthPagerData.create(),
        )

    val pagerDataState: StateFlow<DiaryMonthPagerData> = pagerDataFlow.asStateFlow()

    /**
     * Starts at today's index, so a refresh event that arrives before any page change reloads
     * around today.
     */
    private var currentDayIndex: Int = LocalDate.now().toDayIndex().toInt()

    init {
        // The Otto bus delivers to the @Subscribe methods only while registered, which lasts until
        // onCleared.
        EventBusProvider.register(this)
    }

    private fun loadDiaryList(targetMonths: LoadRequestTargetMonths): Job = viewModelScope.launch {
        val newLoadedMap: DiaryLoadedMap = loadDiaryListByMonthUseCase.load(targetMonths)

        // The map is merged into the state current when the load finishes, not the state at launch
        // time.
        pagerDataFlow.update { pagerData ->
            pagerData.withLoadedMap(newLoadedMap)
        }
    }

    @Subscribe
    fun onUiRefresh(event: LegacyCalendarEvents.UiRefreshEvent) {
        reloadPagerData(isSyncEnd = false)
    }

    @Subscribe
    fun onSyncEnd(event: LegacyCalendarEvents.SyncEnd) {
        reloadPagerData(isSyncEnd = true)
    }

    private fun reloadPagerData(isSyncEnd: Boolean) {
        val currentPagerData = pagerDataFlow.value
        if (isSyncEnd) {
            // A sync end clears the whole state, while a UI refresh only resets it to the current
            // day.
            currentPagerData.clear()
        } else {
            currentPagerData.resetTo(currentDayIndex)
        }
        // Either way, reloading goes through onDayChanged so the months around the current day are
        // requested again.
        onDayChanged(currentDayIndex)
    }

    fun onDayChanged(index: Int) {
        currentDayIndex = index
        val targetMonths = pagerDataFlow.value.targetMonths(index)

        // When the pager data reports no months for this index, no request is made.
        if (targetMonths.hasMonths()) {
            val pagerData = pagerDataFlow.value

            // Mark the requested months as loaded before the request runs
            targetMonths.forEachMonth { loadedDate ->
                pagerData.markLoaded(loadedDate.toEpochDay())
            }

            loadDiaryList(targetMonths)
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBusProvider.unregister(this)
    }
}
