/*
 * Builds the month screen's state by combining the user's display settings, the month's schedule
 * resources and the year's annual event dates into one Loaded state, and fetches it again when the
 * date changes or certain app events arrive. Construction starts event collection and then a first
 * fetch for the date the app date handler holds. Each fetch runs in its own coroutine in
 * viewModelScope. A shared counter lets an older fetch stop once a newer one has started and the
 * older one has shown a result.
 */
package com.nhn.android.calendar.feature.mobile.month.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.app.event.AppEvent
import com.nhn.android.calendar.core.common.support.toImmutableList
import com.nhn.android.calendar.core.common.support.toImmutableMap
import com.nhn.android.calendar.core.datetime.extension.toYear
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler
import com.nhn.android.calendar.core.mobile.domain.GetSolarYearMonthRangeUseCase
import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventRepository
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache
import com.nhn.android.calendar.core.mobile.domain.schedule.GetFlowableMonthResourceMapUseCase
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import com.nhn.android.calendar.core.model.schedule.filterOutHolidays
import com.nhn.android.calendar.core.model.schedule.filterOutLunar
import com.nhn.android.calendar.core.model.schedule.filterOutSolarTerms
import com.nhn.android.calendar.core.model.schedule.isDiary2
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthLayoutType
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiState
import com.nhn.android.calendar.feature.mobile.month.logic.model.toMonthUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.annotations.VisibleForTesting

@HiltViewModel
class MonthViewModel @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val getFlowableMonthResourceMap: GetFlowableMonthResourceMapUseCase,
    private val annualEventRepository: AnnualEventRepository,
    private val getSolarYearMonthRange: GetSolarYearMonthRangeUseCase,
    private val monthResourceCache: MonthResourceCache,
    private val appDateHandler: AppDateHandler,
    private val stickerRepository: StickerRepository,
    val monthEventSender: MonthEventSender,
    val monthNds: MonthNds,
    appEventHandler: AppEventHandler<AppEvent>,
) : ViewModel() {

    /**
     * This is the app-wide date flow. Fetch paths read its current value, so setDate and
     * selectDateAndFetch store the date before they fetch.
     */
    val selectedDate: StateFlow<LocalDate> = appDateHandler.getDateFlow()

    /**
     * The collector in collectEvents subscribes for the ViewModel's lifetime. Because of that, the
     * 5000 ms stop timeout only matters after viewModelScope ends. A replay of 1 gives a new
     * subscriber the latest event.
     */
    private val appEvents: SharedFlow<AppEvent> = appEventHandler.getEvents()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            replay = 1,
        )

    /**
     * Starts as Loading. After that, only Loaded states are written, once per result a fetch lets
     * through.
     */
    private val uiState = MutableStateFlow<MonthUiState>(MonthUiState.Loading)
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Each fetchUiState call increments this counter. The current value identifies the newest
     * fetch, and older fetches compare their own id against it.
     */
    private var fetchCount = 0

    /**
     * The event collector is launched before the first fetch. Both run as separate coroutines.
     */
    init {
        collectEvents()
        initUiState()
    }

    private fun SimpleScheduleResource.toUiModel() = toMonthUiModel()

    private fun collectEvents() {
        viewModelScope.launch {
            // A new event cancels handling of the previous one. Each branch only launches or
            // forwards work, so the handlers return quickly.
            appEvents.collectLatest { event ->
                when (event) {
                    // Sync changes and annual event updates clear the cache. A UI refresh fetches
                    // without clearing it.
                    AppEvent.SyncDataChanged -> reloadAll()
                    AppEvent.AnnualEventUpdateEvent -> reloadAll()
                    AppEvent.UiRefresh -> refresh()
                    AppEvent.ShowMonthView -> monthEventSender.onAddEvent()
                    AppEvent.ShowMonthViewBeforeDualView -> monthEventSender.onToday()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Earlier fetches are not cancelled here. The fetchCount check in fetchUiState ends them.
     */
    private fun fetchResourceMap(localDate: LocalDate, isJustPassed: Boolean) {
        viewModelScope.launch {
            fetchUiState(localDate, isJustPassed)
        }
    }

    private fun initUiState() {
        viewModelScope.launch {
            fetchUiState(selectedDate.value, isJustPassed = false)
        }
    }

    /**
     * The cache is cleared before the fetch is launched, so it is empty when that fetch starts.
     */
    private fun reloadAll() {
        monthResourceCache.clear()
        fetchResourceMap(selectedDate.value, isJustPassed = false)
    }

    private fun layoutTypeOf(isHorizontal: Boolean): MonthLayoutType {
        return if (isHorizontal) {
            MonthLayoutType.HORIZONTAL
        } else {
            MonthLayoutType.VERTICAL
        }
    }

    fun refresh() {
        fetchResourceMap(selectedDate.value, isJustPassed = false)
    }

    @VisibleForTesting
    suspend fun fetchUiState(localDate: LocalDate, isJustPassed: Boolean) {
        // A newer fetch collects on its own, so this one stops once it has shown its map (a load
        // still running shows its result first) and then writes no older map over the newer one.
        val fetchId = ++fetchCount
        var isShown = false
        // combine waits until all three flows have emitted once, then emits on any change.
        // distinctUntilChanged then drops a Triple equal to the previous one.
        combine(
            configurationRepository.getMonthUserData(),
            getFlowableMonthResourceMap.observeMonthResourceMap(localDate, isJustPassed),
            annualEventRepository.getAnnualEventDatesForYear(localDate.toYear()),
        ) { userData, resourceMap, annualDates ->
            val resourceMapUi = resourceMap.map { (date, resources) ->
                date to resources
                    .filterOutHolidays(userData.isShowHoliday)
                    .filterOutLunar(userData.isShowLunar)
                    .filterOutSolarTerms(userData.isShowSolarTerm)
                    .filterNot { it.isDiary2 }
                    .map { it.toUiModel() }
            }.toMap()
            Triple(
                userData,
                resourceMapUi,
                annualDates,
            )
        }.distinctUntilChanged().takeWhile { !isShown || fetchId == fetchCount }.collectLatest { (userData, resourceMapUi, annualDates) ->
            uiState.update { currentState ->
                MonthUiState.Loaded(
                    firstDayOfWeek = userData.startDayOfWeek,
                    dayOfWeekList = userData.weekDays,
                    isBlueSaturday = userData.isBlueSaturday,
                    isShowHoliday = userData.isShowHoliday,
                    monthLayoutType = layoutTypeOf(userData.monthViewOrientation.isHorizontal),
                    yearMonthRange = getSolarYearMonthRange.getSolarYearMonthRange(),
                    uiModelMap = resourceMapUi.toImmutableMap(),
                    monthFontSize = userData.monthFontSize,
                    holidays = annualDates.toImmutableList(),
                )
            }
            // This is set after the state update, so the takeWhile check on the next emission can
            // end an outdated fetch. Example: fetch 1 shows a map, then fetch 2 sets fetchCount to
            // 2. Fetch 1's next emission fails the check and its flow ends, while fetch 2 keeps
            // updating.
            isShown = true
        }
    }

    /**
     * Returns whatever the sticker repository loads for the id, untyped.
     */
    fun getSticker(id: Int): Any? {
        return stickerRepository.loadSticker(id)
    }

    /**
     * Differs from setDate only in passing isJustPassed = true to the resource map flow.
     */
    fun selectDateAndFetch(localDate: LocalDate) {
        appDateHandler.setDate(localDate)
        fetchResourceMap(localDate, isJustPassed = true)
    }

    fun setDate(localDate: LocalDate) {
        appDateHandler.setDate(localDate)
        fetchResourceMap(localDate, isJustPassed = false)
    }
}
