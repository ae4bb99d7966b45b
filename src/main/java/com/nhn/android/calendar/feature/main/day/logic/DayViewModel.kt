/*
 * Drives the day view screen by holding settings, page state, header, briefing, pager data and
 * habit results as flows for the UI, and by reacting to app events and legacy event-bus posts.
 * Every date selection, whether from the picker, the month view or the today button, goes through
 * selectDate. selectDate moves the page, refreshes the header's annual event and weather data,
 * requests schedules for that page and then reports the date change. Schedule loads run in a
 * tracked job. A reload cancels the running job and, once results arrive, clears the simple event
 * detail cache. The instance registers on the event bus in init and unregisters in onCleared.
 */
package com.nhn.android.calendar.feature.main.day.logic

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.R
import com.nhn.android.calendar.briefing.BriefingScreenState
import com.nhn.android.calendar.core.common.app.event.AppEvent
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository
import com.nhn.android.calendar.core.mobile.domain.habit.UpdateHabitCompleteUseCase
import com.nhn.android.calendar.core.mobile.domain.place.GetPlaceResourceUseCase
import com.nhn.android.calendar.core.mobile.model.annualevent.AnnualEventScreenState
import com.nhn.android.calendar.core.mobile.model.place.isValidSid
import com.nhn.android.calendar.core.mobile.uilogic.state.PageUiState
import com.nhn.android.calendar.core.mobile.uilogic.state.ScrollType
import com.nhn.android.calendar.core.mobile.uilogic.state.isSharedTimeScrollSet
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.data.day.DayScheduleMap
import com.nhn.android.calendar.data.day.SimpleEventDetailCache
import com.nhn.android.calendar.domain.day.DayUseCases
import com.nhn.android.calendar.domain.day.LoadSimpleEventDetailCacheUseCase
import com.nhn.android.calendar.domain.day.SimpleEventDetail
import com.nhn.android.calendar.feature.main.day.ui.DayViewEvent
import com.nhn.android.calendar.feature.main.day.ui.components.DaySettings
import com.nhn.android.calendar.feature.main.day.ui.model.DayHabitCompletionResult
import com.nhn.android.calendar.feature.main.day.ui.model.DayPagerData
import com.nhn.android.calendar.feature.main.day.ui.model.DayPagerDataMap
import com.nhn.android.calendar.feature.main.day.ui.model.HeaderScreenState
import com.nhn.android.calendar.feature.main.day.ui.model.TodoOrHabitScreenState
import com.nhn.android.calendar.feature.main.day.ui.model.WeatherScreenState
import com.nhn.android.calendar.feature.main.dual.ui.event.DualViewEvent
import com.nhn.android.calendar.feature.main.month.ui.TodayClickEvent
import com.nhn.android.calendar.feature.main.month.ui.event.MonthViewEvent
import com.nhn.android.calendar.feature.mobile.coachmark.ui.CoachMarkManager
import com.nhn.android.calendar.feature.mobile.habit.interaction.ui.HabitCompletePercentageInteraction
import com.nhn.android.calendar.feature.todo.common.ui.TodoEvent
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.nhn.android.calendar.legacy.location.WeatherUtils
import com.nhn.android.calendar.legacy.model.ui.AnnualUIResourceList
import com.nhn.android.calendar.legacy.ui.picker.DatePickerDialogSupport
import com.squareup.otto.Subscribe
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
@Suppress("TooManyFunctions")
class DayViewModel @Inject constructor(
    private val dayUseCases: DayUseCases,
    private val configurationRepository: ConfigurationRepository,
    private val appDateHandler: AppDateHandler,
    private val appEventHandler: AppEventHandler<AppEvent>,
    private val loadSimpleEventDetailCacheUseCase: LoadSimpleEventDetailCacheUseCase,
    private val getPlaceResourceUseCase: GetPlaceResourceUseCase,
) : ViewModel() {

    /**
     * Merges three sources: user configuration from initDaySettings, drawer state from app events,
     * and the dual view type and coach mark flag set by the methods near the end.
     */
    private val _daySettings = MutableStateFlow(DaySettings())
    val daySettings = _daySettings.asStateFlow()

    /**
     * currentPage holds the day number counted from the minimum date, which is the same index
     * selectDate and the bus handlers compute with daysSinceMinimumDate.
     */
    private val _pageUiState = MutableStateFlow(PageUiState())
    val pageUiState = _pageUiState.asStateFlow()

    /**
     * Both start at -1 until HeaderViewChangeEvent or setPagerIndex writes a value.
     */
    val headerViewType = mutableStateOf(-1)
    val pagerIndex = mutableIntStateOf(-1)

    private val _headerScreenState = MutableStateFlow(HeaderScreenState())
    val headerScreenState: StateFlow<HeaderScreenState> = _headerScreenState.asStateFlow()

    /**
     * Null means there is no briefing to show, and updateDualViewCoachMark then hides the briefing
     * coach mark.
     */
    private val _briefingState = MutableStateFlow<BriefingScreenState?>(null)
    val briefingState = _briefingState.asStateFlow()

    private val _dayPagerData = MutableStateFlow(DayPagerData.create())
    val dayPagerData = _dayPagerData.asStateFlow()

    /**
     * Stays non-null until the UI calls clearHabitCompletionResult, so the same result is not
     * shown twice.
     */
    private val _habitCompletionResult = MutableStateFlow<DayHabitCompletionResult?>(null)
    val habitCompletionResult = _habitCompletionResult.asStateFlow()

    /**
     * Only the most recent launch is tracked; a non-reload fetch replaces this reference without
     * cancelling the earlier job.
     */
    private var dayScheduleJob: Job? = null
    /**
     * Set by reload fetches and cleared in loadSimpleEventDetailCache; fetchDaySchedule passes its
     * negation as isTimer, so a pending reload is what makes the cache get cleared.
     */
    private var scheduleLoading = false

    // Set while a month view selection drives the page, so the date change is not posted again.
    private var suppressDateChange = false

    /**
     * Registration comes first, so bus events are received while the collectors below are still
     * starting.
     */
    init {
        EventBusProvider.register(this)
        initDaySettings()
        initBriefing()
        collectAppEvents()
    }

    private fun collectAppEvents() = viewModelScope.launch {
        // collectLatest cancels handling of an earlier event when a new one arrives; the handlers
        // here do not suspend, so each one finishes right away.
        appEventHandler.getEvents().collectLatest { event ->
            when (event) {
                is AppEvent.DrawerClosed -> _daySettings.update { it.copy(isDrawerOpened = false) }
                is AppEvent.DrawerOpened -> _daySettings.update { it.copy(isDrawerOpened = true) }
                is AppEvent.TodoCheckChanged -> loadTodayBriefing()
                else -> Unit
            }
        }
    }

    /**
     * The header date changes at once, the annual event data loads in a coroutine, and the weather
     * is read directly on the calling thread.
     */
    private fun setHeaderDate(date: LocalDate) {
        _headerScreenState.update { it.copy(date = date) }
        fetchAnnualEventScreenState(date)
        loadWeather(date)
    }

    private fun initBriefing() = loadTodayBriefing()

    /**
     * Always uses today's date, not the selected page, and recomputes the coach mark in the
     * callback because that flag depends on briefingState.
     */
    private fun loadTodayBriefing() {
        val today = LocalDateSupport.today()
        dayUseCases.getBriefing.loadBriefing(today) { briefingState ->
            setBriefingState(briefingState)
            updateDualViewCoachMark()
        }
    }

    /**
     * Only an entry already in the cache is rewritten, keeping its page range and replacing the
     * place with the resolved name; a missing entry is left absent.
     */
    private suspend fun updateSimpleEventCache(eventDetail: SimpleEventDetail, placeName: String) {
        val eventId = eventDetail.eventId
        SimpleEventDetailCache.get(eventId)?.let { simpleEventDetailCacheValue ->
            simpleEventDetailCacheValue.copy(
                simpleEventDetail = eventDetail.copy(place = placeName),
            ).let { value ->
                SimpleEventDetailCache.put(eventId, value.pageRange, value.simpleEventDetail)
            }
        }
    }

    private fun setWeatherState(weatherScreenState: WeatherScreenState) {
        _headerScreenState.update { it.copy(weatherScreenState = weatherScreenState) }
    }

    /**
     * Each emission overwrites only the listed fields, so the drawer state and coach mark flag
     * survive, but a stored dualViewType replaces any value set by changeDualViewType.
     */
    private fun initDaySettings() = viewModelScope.launch {
        configurationRepository.getUserDataFlow().collectLatest { userData ->
            _daySettings.update {
                it.copy(
                    isBlueSaturday = userData.isBlueSaturday,
                    isShowWeather = userData.isShowWeather,
                    isShowHoliday = userData.isShowHoliday,
                    isShowLunar = userData.isShowLunar,
                    isShowSolarTerm = userData.isShowSolarTerm,
                    isDualViewModeOn = userData.isDualViewModeOnOff,
                    isDayViewPhotoVisible = userData.isDayViewPhotoVisible,
                    dualViewType = userData.lastDualViewType,
                    dayViewType = userData.dayViewType,
                )
            }
        }
    }

    /**
     * isTimer false means a reload finished: the cache is cleared and the loading flag reset
     * before refilling; when true, the existing cache is kept. The first argument receives the
     * page index from fetchDaySchedule.
     */
    private suspend fun loadSimpleEventDetailCache(eventId: Long, isTimer: Boolean) {
        if (!isTimer) {
            SimpleEventDetailCache.clear()
            scheduleLoading = false
        }

        loadSimpleEventDetailCacheUseCase.loadCache(eventId, _dayPagerData.value.map)
    }

    private fun setBriefingState(briefingState: BriefingScreenState?) {
        _briefingState.value = briefingState
    }

    private fun setAnnualEventState(annualEventScreenState: AnnualEventScreenState) = _headerScreenState.update {
        it.copy(annualEventScreenState = annualEventScreenState)
    }

    /**
     * A future habit completion error gets a specific toast message, and any other failure gets
     * the default Failure.
     */
    private fun setHabitCompleteFailure(result: Result<Int>) {
        _habitCompletionResult.update {
            if (with(UpdateHabitCompleteUseCase) { result.isFutureHabitCompletionError() }) {
                DayHabitCompletionResult.Failure(R.string.toast_habit_cannot_complete)
            } else {
                DayHabitCompletionResult.Failure()
            }
        }
    }

    /**
     * Each day number in the map has its pager data replaced; the value nextPager returns becomes
     * the new state.
     */
    private fun setDaySchedule(scheduleMap: DayScheduleMap) = _dayPagerData.update { pagerData ->
        scheduleMap.forEach { dayNum, dayScheduleModelList ->
            pagerData.putData(dayNum, DayPagerDataMap.Data(dayScheduleModelList = dayScheduleModelList))
        }
        pagerData.nextPager()
    }

    /**
     * isHabit receives the color id passed in from changeHabitCompleteStatus.
     */
    private fun setHabitCompleteSuccess(previousPercentage: Int, currentPercentage: Int, message: String, isHabit: Int) {
        val interaction = HabitCompletePercentageInteraction.getInteractionToShow(previousPercentage, currentPercentage)

        _habitCompletionResult.update {
            DayHabitCompletionResult.Success(message, isHabit, interaction)
        }
    }

    /**
     * When there is no holiday resource, the holiday content is null and the custom theme flag
     * falls back to false.
     */
    private fun AnnualUIResourceList.mapAnnualEventScreenState(): AnnualEventScreenState = AnnualEventScreenState(
        holidayAnnualUIResource?.content,
        solarTermAnnualUIResource?.content,
        holidayAnnualUIResource?.isCustomTheme ?: false,
    )

    /**
     * Suppression lasts for a single call, because the flag is cleared whether or not the
     * notification was skipped.
     */
    private fun handleDateChange(date: LocalDate) {
        if (!suppressDateChange) {
            notifyDateChanged(date)
        }
        suppressDateChange = false
    }

    /**
     * Updates the shared app date and posts the same date as a legacy Datetime for bus listeners.
     */
    private fun notifyDateChanged(date: LocalDate) {
        appDateHandler.setDate(date)
        EventBusProvider.post(DayViewEvent.DateChangedEvent(DatetimeSupport.fromLocalDate(date)))
    }

    /**
     * Sets the app date itself, because the month view handler suppresses the usual date change
     * notification.
     */
    private fun showMonthViewBeforeDualView(datetime: Datetime) {
        appDateHandler.setDate(datetime.toLocalDate())
        EventBusProvider.post(DayViewEvent.ShowMonthViewBeforeDualView(datetime))
    }

    /**
     * Clears the pager data, then reloads with needToReload true, which cancels any running
     * schedule job and later clears the detail cache.
     */
    private fun resetAndFetchSchedule(pageIndex: Int) {
        _dayPagerData.value.clearData()
        fetchDaySchedule(pageIndex, true, false)
    }

    fun setPagerIndex(pagerIndex: Int) {
        this.pagerIndex.intValue = pagerIndex
    }

    fun resetPageState() = _pageUiState.update {
        it.copy(isNeedToAnchorScroll = false)
    }

    fun resetScrollType() = _pageUiState.update {
        it.copy(scrollType = ScrollType.NONE)
    }

    /**
     * The flag is true only when a briefing exists, the dual view is not MONTH, and the schedule
     * coach mark has been completed; a false result hides it.
     */
    fun updateDualViewCoachMark(dualViewType: DualViewType = daySettings.value.dualViewType) =
        updateDaySettingsFlag(
            (briefingState.value != null
                    && dualViewType != DualViewType.MONTH
                    && CoachMarkManager.isCoachMarkDone(CoachMarkManager.CoachMark.SCHEDULE)
                    ),
        )

    @VisibleForTesting
    fun fetchAnnualEventScreenState(date: LocalDate) = viewModelScope.launch {
        dayUseCases.getAnnualUIResourceList.invoke(date).getOrNull()?.let {
            setAnnualEventState(it.mapAnnualEventScreenState())
        } ?: setAnnualEventState(AnnualEventScreenState())
    }

    /**
     * dayNum counts days from the minimum date, so adding 1 selects the next day. The date change
     * is reported last so that handleDateChange sees the suppression flag set by the month view
     * handler.
     */
    fun selectDate(dayNum: Int, scrollType: ScrollType) {
        val dateToLoad = LocalDateSupport.dateAfterMinimumDays(dayNum)

        updatePageScroll(dayNum, scrollType)
        setHeaderDate(dateToLoad)

        fetchDaySchedule(dayNum, false, false)
        handleDateChange(dateToLoad)
    }

    fun updatePageScroll(pageIndex: Int, scrollType: ScrollType) {
        _pageUiState.update {
            it.copy(
                currentPage = pageIndex,
                scrollType = scrollType,
            )
        }
    }

    /**
     * With needToReload false, an earlier job keeps running alongside the new one. When the
     * schedule lookup fails, the job returns before touching the pager data or the cache.
     */
    fun fetchDaySchedule(pageIndex: Int, needToReload: Boolean, isForceRefresh: Boolean) {
        if (needToReload) {
            dayScheduleJob?.cancel()
            scheduleLoading = true
        }

        dayScheduleJob = viewModelScope.launch {
            // isForceRefresh is passed to the pager data, which decides which dates around the
            // page need loading.
            val loadRequestDateList = _dayPagerData.value.getLoadRequestDates(pageIndex.toLong(), isForceRefresh)
            val scheduleMap = dayUseCases.getDayScheduleMap.invoke(loadRequestDateList).getOrNull() ?: return@launch

            setDaySchedule(scheduleMap)
            // Example: after onSyncEnd, scheduleLoading is true, so isTimer is false and the cache
            // is cleared. After a plain selectDate with no reload pending, isTimer is true and the
            // cache is kept.
            loadSimpleEventDetailCache(pageIndex.toLong(), !scheduleLoading)
        }
    }

    fun setPageRefreshing() {
        _pageUiState.update {
            it.copy(isNeedToAnchorScroll = true)
        }
    }

    fun setPageOffset(offset: Int) {
        _pageUiState.update {
            it.copy(sharedTimeScrollY = offset)
        }
    }

    /**
     * When no weather is available, an empty WeatherScreenState replaces the previous date's
     * values.
     */
    @VisibleForTesting
    fun loadWeather(date: LocalDate) {
        dayUseCases.getWeeklyWeather.invokeSafely(DatetimeSupport.fromLocalDate(date)).getOrNull()?.let {
            setWeatherState(
                WeatherScreenState(
                    minTemperature = it.minTemperature,
                    maxTemperature = it.maxTemperature,
                    contentDescription = WeatherUtils.buildTemperatureSummary(it),
                    weatherResId = WeatherUtils.getWeatherResId(it, DatetimeSupport.fromLocalDate(date)),
                ),
            )
        } ?: setWeatherState(WeatherScreenState())
    }

    /**
     * The name is resolved in priority order: the stored map name first, then the stored place
     * when the location has no place id, and only otherwise a lookup.
     */
    fun getPlaceName(
        simpleEventDetail: SimpleEventDetail,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit,
    ) = viewModelScope.launch {
        // Only the lookup branch below writes the name back into the detail cache; the stored-name
        // branches report directly.
        val desc = simpleEventDetail.mapName

        if (desc != null) onSuccess(desc)
        else if (!simpleEventDetail.locationSID.isValidSid()) onSuccess(simpleEventDetail.place)
        else {
            val name2 = getPlaceResourceUseCase.getPlaceResource(
                locationSid = simpleEventDetail.locationSID,
                mapLatitude = simpleEventDetail.mapLatitude,
                mapLongitude = simpleEventDetail.mapLongitude,
            ).getOrNull()?.name ?: run {
                // A failed lookup or a missing name calls onFailure and ends the coroutine, so
                // onSuccess is never called.
                onFailure()
                return@launch
            }
            // The cache is updated before the caller is notified, so a later read of the same
            // event already has the resolved name.
            updateSimpleEventCache(simpleEventDetail, name2)
            onSuccess(name2)
        }
    }

    fun hasHabitTemplate() = MobileRemoteConfig.habitTemplateConfig.templates.isNotEmpty()

    /**
     * The page counts as ready once the shared time scroll offset has been set through
     * setPageOffset.
     */
    fun isPageReady() = _pageUiState.value.isSharedTimeScrollSet()

    @Subscribe
    fun onDateSelected(event: DatePickerDialogSupport.DateSelectedEvent) {
        // Converts the picked date to a page index, then snaps to it and requests an anchor
        // scroll.
        val days = event.datetime.toLocalDate3().daysSinceMinimumDate()

        selectDate(days, ScrollType.SNAP)

        setPageRefreshing()
    }

    @Subscribe
    fun onMonthDateSelected(event: MonthViewEvent.DateSelectedEvent) {
        // Stops selectDate from posting DateChangedEvent back to the month view, which started
        // this change.
        suppressDateChange = true

        val days = event.dateTime.toLocalDate3().daysSinceMinimumDate()

        selectDate(days, ScrollType.SNAP)

        setPageRefreshing()

        showMonthViewBeforeDualView(event.dateTime)
        // Leaves the flag cleared once this handler returns, whatever path selectDate took.
        suppressDateChange = false
    }

    @Subscribe
    fun onDayViewTypeChanged(event: DayViewEvent.DayViewTypeChanged) {
        // Only switching to the timeline layout needs the anchor scroll.
        if (event.dayViewType == DayViewType.TIME_LINE) {
            setPageRefreshing()
        }
    }

    @Subscribe
    fun onDualViewTypeChanged(event: DualViewEvent.DualViewTypeChanged) {
        // Anchor scroll is requested only when leaving the month-only dual view, not on other
        // transitions.
        if (event.previousViewType == DualViewType.MONTH && event.currentViewType != DualViewType.MONTH) {
            setPageRefreshing()
        }
    }

    @Subscribe
    fun onHeaderViewChanged(event: DayViewEvent.HeaderViewChangeEvent) {
        headerViewType.value = event.headerOffset
    }

    /**
     * UI refresh, sync end and both time zone events share this sequence: reload the briefing,
     * then clear and force a reload of the current page's schedules.
     */
    @Subscribe
    fun onUiRefresh(event: LegacyCalendarEvents.UiRefreshEvent) {
        val currentPage = _pageUiState.value.currentPage

        loadTodayBriefing()
        resetAndFetchSchedule(currentPage)
    }

    @Subscribe
    fun onSelectedDateChanged(event: MonthViewEvent.SelectedDateChangedEvent) {
        val days = event.dateTime.toLocalDate3().daysSinceMinimumDate()

        selectDate(days, ScrollType.SNAP)

        setPageRefreshing()
    }

    @Subscribe
    fun onShowTodayBriefingChanged(event: SettingEvents.ShowTodayBriefingChanged) {
        loadTodayBriefing()
    }

    @Subscribe
    fun onSyncEnd(event: LegacyCalendarEvents.SyncEnd) {
        val currentPage = _pageUiState.value.currentPage

        loadTodayBriefing()
        resetAndFetchSchedule(currentPage)
    }

    /**
     * Cancels the running job itself, because the fetch below passes needToReload false; the pager
     * data is not cleared and the detail cache is kept unless a reload is still pending.
     */
    fun reloadDaySchedule() {
        dayScheduleJob?.cancel()
        fetchDaySchedule(_pageUiState.value.currentPage, false, true)
    }

    @Subscribe
    fun onTimeZoneChanged(event: SettingEvents.TimeZoneChanged) {
        val currentPage = _pageUiState.value.currentPage

        loadTodayBriefing()
        resetAndFetchSchedule(currentPage)
    }

    @Subscribe
    fun onTimeZoneFixChanged(event: SettingEvents.TimeZoneFixChanged) {
        val currentPage = _pageUiState.value.currentPage

        loadTodayBriefing()
        resetAndFetchSchedule(currentPage)
    }

    /**
     * Unlike the other selection handlers, this one animates the scroll to today instead of
     * snapping.
     */
    @Subscribe
    fun onTodayClicked(event: TodayClickEvent) {
        val days = LocalDateSupport.today().daysSinceMinimumDate()

        selectDate(days, ScrollType.ANIMATE)

        setPageRefreshing()
    }

    @Subscribe
    fun onTodoCheckChanged(event: TodoEvent.TodoCheckChanged) {
        loadTodayBriefing()
    }

    /**
     * The event is not read, so a null event still refreshes the weather for the current page's
     * date.
     */
    @Subscribe
    fun onWeatherUpdateCompleted(event: LegacyCalendarEvents.WeatherUpdateCompleted?) {
        val currentPage = _pageUiState.value.currentPage
        loadWeather(LocalDateSupport.dateAfterMinimumDays(currentPage))
    }

    override fun onCleared() {
        super.onCleared()

        // Unregistering stops the bus from calling into this instance after the view model is
        // cleared.
        EventBusProvider.unregister(this)
    }

    fun clearHabitCompletionResult() {
        _habitCompletionResult.update { null }
    }

    /**
     * Passes the new type explicitly so the coach mark check uses the value just stored.
     */
    fun changeDualViewType(dualViewType: DualViewType) {
        _daySettings.update { it.copy(dualViewType = dualViewType) }
        updateDualViewCoachMark(dualViewType)
    }

    fun updateDaySettingsFlag(coachMarkVisible: Boolean) {
        _daySettings.update { it.copy(needToShowBriefingCoachMark = coachMarkVisible) }
    }

    /**
     * The skip is stored before the briefing is reloaded, so the reload already sees it.
     */
    fun skipTodayBriefing() = viewModelScope.launch {
        dayUseCases.setTodayBriefingSkip.skipTodayBriefing()
        loadTodayBriefing()
    }

    /**
     * The locked flag is stored as the all-day section's collapsed state.
     */
    fun setPageLocked(locked: Boolean) {
        _pageUiState.update {
            it.copy(isAllDayCollapsed = locked)
        }
    }

    /**
     * Reads the completion percentage before and after the update. Example: before 40, update
     * returns 1, after 60 gives a success built from 40 to 60.
     */
    fun changeHabitCompleteStatus(
        id: Long,
        habitContent: String,
        colorId: Int,
        scheduleType: ScheduleType,
        exceptionDateTime: Datetime,
        isCompleted: Boolean,
    ) {
        viewModelScope.launch {
            val prevPercentage = dayUseCases.getHabitCompletePercent.invoke(id).getOrNull()

            val result = dayUseCases.updateHabitComplete.update(
                eventId = id,
                isComplete = isCompleted,
                exceptionDateTime = exceptionDateTime,
                scheduleType = scheduleType,
            )

            val updated = result.getOrNull()
            // A null result or a count of -1 or lower is treated as a failed update.
            if (updated == null || updated <= -1) {
                setHabitCompleteFailure(result)
                return@launch
            }

            // If either percentage read fails, no result is emitted, even after a successful
            // update.
            val newPercentage = dayUseCases.getHabitCompletePercent.invoke(id).getOrNull() ?: return@launch

            prevPercentage?.let {
                setHabitCompleteSuccess(it, newPercentage, habitContent, colorId)
            }
        }
    }

    fun changeTodoCompleteStatus(todoId: Long, completed: Boolean) {
        viewModelScope.launch {
            dayUseCases.toggleTodoComplete.toggle(
                todoId = todoId,
                withSync = true,
                isComplete = !completed,
            )
        }
    }

    fun changeTodoOrHabitStatus(todoOrHabitScreenState: TodoOrHabitScreenState, togglingValue: Boolean) {
        if (todoOrHabitScreenState.scheduleType.isTodo()) {
            changeTodoCompleteStatus(todoOrHabitScreenState.id, togglingValue)
        } else if (todoOrHabitScreenState.scheduleType.isHabit()) {
            val selectedDateTime: ZonedDateTime = todoOrHabitScreenState.selectedDateTime ?: return
            val dateTime = DatetimeSupport.fromZonedDateTime(selectedDateTime)

            changeHabitCompleteStatus(
                todoOrHabitScreenState.id,
                todoOrHabitScreenState.content,
                todoOrHabitScreenState.colorId,
                todoOrHabitScreenState.scheduleType,
                dateTime,
                togglingValue,
            )
        }
    }
}
