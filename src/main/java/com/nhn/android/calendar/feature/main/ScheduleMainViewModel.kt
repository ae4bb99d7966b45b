/*
 * Holds the state of the main schedule screen: the selected date, the top bar contents, the
 * view-mode flags, a PEP nudge shown as Compose state, and the flags for a Santa promotion.
 * Repository and settings flows are turned into StateFlows, while the nudge is loaded on demand by
 * fetchPepNudge and kept in pepViewState. After that, visibility changes, view-mode switches and
 * the mark-shown and reset calls patch the nudge. A sync request only sets a pending flag, so the
 * UI has to call fetchPepNudgeIfPending later for that fetch to run. Most nudge methods do nothing
 * while pepViewState has no key.
 */
package com.nhn.android.calendar.feature.main

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository
import com.nhn.android.calendar.core.mobile.domain.pep.usecase.GetPepNLogContentUseCase
import com.nhn.android.calendar.core.mobile.domain.pep.usecase.GetPepNudgeUseCase
import com.nhn.android.calendar.core.mobile.domain.pep.usecase.GetPepVisibilityFlowUseCase
import com.nhn.android.calendar.core.mobile.domain.pep.usecase.MarkPepNudgeAsShownUseCase
import com.nhn.android.calendar.core.mobile.domain.promotion.CalendarSantaPromotionRepository
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlert
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertEvent
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManager
import com.nhn.android.calendar.core.model.schedule.ScheduleViewType
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.feature.main.base.ui.ScheduleMainTopBarState
import com.nhn.android.calendar.feature.mobile.pep.logic.state.CalendarPepViewState
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.ui.picker.DatePickerDialogSupport
import com.nhn.android.calendar.legacy.ui.util.DatetimeFilter
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ScheduleMainViewModel @Inject constructor(
    private val appDateHandler: AppDateHandler,
    private val selectedCalendarHandler: SelectedCalendarHandler,
    private val settings: Settings,
    private val startingAlertFlowManager: StartingAlertFlowManager,
    private val getPepNudgeUseCase: GetPepNudgeUseCase,
    private val getPepNLogContentUseCase: GetPepNLogContentUseCase,
    private val markPepNudgeAsShownUseCase: MarkPepNudgeAsShownUseCase,
    private val synchronizer: Synchronizer,
    @ApplicationContext private val context: Context,
    configurationRepository: ConfigurationRepository,
    getPepVisibilityFlow: GetPepVisibilityFlowUseCase,
    private val calendarSantaPromotionRepository: CalendarSantaPromotionRepository,
    private val developerOptionPreferences: DeveloperOptionPreferences,
) : ViewModel() {
    /**
     * Set by requestSync and cleared by fetchPepNudgeIfPending, which is the only place it causes
     * a fetch.
     */
    private var pendingPepFetch = false
    /**
     * Becomes shouldSymbolImmediately on the next updatePepViewModeStatus. fetchPepNudge and
     * markPepNudgeAsShown set it, and resetPepView clears it.
     */
    private var nudgeActive = false

    val selectedDate: StateFlow<LocalDate> = appDateHandler.getDateFlow()

    // Visible when the use case says so or when a developer demo option is set
    private val isPepVisible = combine(
        getPepVisibilityFlow(),
        developerOptionPreferences.observeCalendarSantaPromotionDemo(),
    ) { visible, demoValue ->
        visible || demoValue == "with_pep" || demoValue == "with_pep_nudge"
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * WhileSubscribed(5000L) keeps the upstream collected for five seconds after the last
     * collector leaves, so a brief UI restart does not resubscribe. The value is null until the
     * first event arrives.
     */
    private val startingAlertEvent = startingAlertFlowManager.getEvents()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
    val startingAlertEventFlow = startingAlertEvent

    /**
     * Starts as DUAL until user data arrives. It is read from the repository flow, while the
     * imperative getters below read Settings directly.
     */
    private val dualViewType = configurationRepository.getUserDataFlow().map { it.lastDualViewType }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), DualViewType.DUAL)
    val dualViewTypeFlow = dualViewType

    /**
     * An empty or null key means no nudge is loaded. hidePepViewState, updatePepViewVisibility,
     * updatePepViewModeStatus and markPepNudgeAsShown all return early in that case.
     */
    internal var pepViewState: CalendarPepViewState by mutableStateOf(CalendarPepViewState())
        private set

    private val pepRequested = MutableStateFlow(false)
    val pepRequestedFlow = pepRequested.asStateFlow()

    private val santaVisible = MutableStateFlow(false)
    val santaVisibleFlow = santaVisible.asStateFlow()

    private val santaAppearance = MutableStateFlow(false)
    val santaAppearanceFlow = santaAppearance.asStateFlow()

    private val topBarState = combine(
        selectedDate,
        configurationRepository.getUserDataFlow(),
        selectedCalendarHandler.getSelectedCalendar(),
    ) { selectedDate, userData, calendar ->
        val dualViewType = userData.lastDualViewType
        // Recomputed whenever the date, the user data or the selected calendar changes. When no
        // calendar is selected, selectedCalendarName is null.
        ScheduleMainTopBarState(
            dualViewType = dualViewType,
            titleText = when (dualViewType) {
                // Only DAY uses the daily header pattern; DUAL and MONTH both fall into the else
                // branch and show the month header.
                DualViewType.DAY -> selectedDate.formatWithPattern(context.getString(R.string.dateformat_daily_header))
                else -> selectedDate.formatWithPattern(context.getString(R.string.dateformat_month_header))
            },
            selectedDate = selectedDate,
            isHoliday = AnnualEventApp.isHoliday(selectedDate),
            isBlueSaturday = userData.isBlueSaturday,
            dayViewType = userData.dayViewType,
            selectedCalendarName = calendar?.name,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), ScheduleMainTopBarState())
    val topBarStateFlow = topBarState

    val santaPromotionFlow = calendarSantaPromotionRepository
        .observeSantaVisible()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    private val santaAvailable = calendarSantaPromotionRepository
        .observeSantaEnabled()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)
    val santaAvailableFlow = santaAvailable

    /**
     * True only for the DUAL schedule view combined with the MONTH dual view. The initial value is
     * true until user data is emitted.
     */
    private val isDualMonthView = configurationRepository.getUserDataFlow()
        .map { it.lastScheduleViewType == ScheduleViewType.DUAL && it.lastDualViewType == DualViewType.MONTH }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), true)
    val dualMonthViewFlow = isDualMonthView

    /**
     * A new Datetime is built from the current selected date on every access.
     */
    val selectedDatetime: Datetime
        get() = DatetimeSupport.fromLocalDate(selectedDate.value)

    val formattedSelectedDate: String?
        get() = formatDatetime(selectedDatetime)

    private val dualViewType3: DualViewType
        get() = settings.getLastDualViewType()

    val dayViewType3: DayViewType
        get() = settings.getDayViewType()

    /**
     * Hidden when PEP is not visible or the last dual view is MONTH. For example, visible = true
     * in MONTH gives true, and visible = true in DAY gives false. Because isPepVisible is shared
     * eagerly, its value stays current even when no UI collects it.
     */
    private val isPepHidden: Boolean
        get() = !isPepVisible.value || dualViewType3 == DualViewType.MONTH

    val isSettingOn: Boolean
        get() = settings.hasLastSyncTime()

    /**
     * These four getters read AppComponents.getSettings() on every call, so they reflect writes
     * from setDayViewType and setDualViewType at once.
     */
    val isDayView: Boolean
        get() = DualViewType.DAY == AppComponents.getSettings().getLastDualViewType()

    val isDualView: Boolean
        get() = DualViewType.DUAL == AppComponents.getSettings().getLastDualViewType()

    val isMonthView: Boolean
        get() = DualViewType.MONTH == AppComponents.getSettings().getLastDualViewType()

    val isTimeLineView: Boolean
        get() = DayViewType.TIME_LINE == AppComponents.getSettings().getDayViewType()

    init {
        // A true value only re-evaluates isHide, which still stays true in MONTH view. A false
        // value forces isHide to true. Both paths do nothing while there is no nudge key.
        isPepVisible.onEach {
            if (it) {
                updatePepViewVisibility()
            } else {
                hidePepViewState()
            }
        }.launchIn(viewModelScope)

        // Restores santaAppearance when this view model is created, so the appearance flag
        // survives a new screen instance.
        viewModelScope.launch {
            rearmSantaAppearanceMotionIfNeeded()
        }
    }


    private fun hidePepNudgeAlert() {
        // Reports the PEP_NUDGE alert to the starting alert manager with false. Every path of
        // fetchPepNudge calls this except the one that finds the same key again.
        startingAlertFlowManager.alertDone(StartingAlert.PEP_NUDGE, false)
    }

    private suspend fun rearmSantaAppearanceMotionIfNeeded() {
        if (calendarSantaPromotionRepository.isSantaPromotionShown()) {
            santaAppearance.value = true
        }
    }

    /**
     * The choice is made by the stored dual view type, not by the argument. In DAY the result is a
     * localized date; in DUAL or MONTH it is month and year. A null argument returns null.
     */
    fun formatDatetime(datetime: Datetime?): String? {
        datetime ?: return null
        return if (isDayView) {
            DatetimeFilter.formatLocalizedDate(datetime)
        } else {
            DatetimeFilter.formatMonthYear(datetime)
        }
    }

    fun hidePepViewState() {
        // With no nudge loaded there is nothing to hide, so the empty default state is left
        // unchanged.
        if (pepViewState.key.isNullOrEmpty()) return
        pepViewState = pepViewState.copy(isHide = true)
    }

    fun hideSantaPromotion() = viewModelScope.launch {
        calendarSantaPromotionRepository.showSantaPromotion()
    }

    fun setPepRequested() {
        pepRequested.update { true }
    }

    fun hasHabitTemplate(): Boolean {
        return MobileRemoteConfig.habitTemplateConfig.templates.isNotEmpty()
    }

    fun markPepNudgeAsShown() {
        // The key is captured before launching, so a later change to pepViewState does not alter
        // which nudge is marked.
        val key = pepViewState.key
        if (key.isNullOrEmpty()) return
        viewModelScope.launch {
            nudgeActive = true
            markPepNudgeAsShownUseCase(key)
        }
    }

    fun resetSantaVisible() {
        santaAppearance.value = false
    }

    fun onSantaAppearanceMotionStarted() = viewModelScope.launch {
        calendarSantaPromotionRepository.clearSantaPromotion()
    }

    fun onSantaPromotionFabClick() = viewModelScope.launch {
        calendarSantaPromotionRepository.hideSantaPromotion()
    }

    fun rearmSantaAppearanceMotion() = viewModelScope.launch {
        rearmSantaAppearanceMotionIfNeeded()
    }

    fun fetchPepNudgeIfPending() {
        // The flag is cleared right after the fetch coroutine is launched, not when the fetch
        // finishes.
        if (pendingPepFetch) {
            fetchPepNudge()
            pendingPepFetch = false
        }
    }

    fun resetPepView() {
        viewModelScope.launch {
            // After 300 ms the whole state goes back to an empty default, replacing anything set
            // during the wait.
            delay(300L)
            nudgeActive = false
            pepViewState = CalendarPepViewState()
        }
    }

    fun showScheduleCoachMark() {
        startingAlertFlowManager.alertDone(StartingAlert.SCHEDULE_COACH_MARK, false)
    }

    fun onDateSelected(day: LocalDate) {
        // Compared before the date is changed, so the event reports whether the previous selection
        // was already this day.
        val onTheDay = selectedDate.value.isEqual(day)
        changeSelectedDate(day)

        // Posted on the legacy event bus with the new day and the onTheDay flag.
        EventBusProvider.post(DatePickerDialogSupport.DateSelectedEvent(DatetimeSupport.fromLocalDate(day), onTheDay))
    }

    fun setDayViewType(dayViewType: DayViewType) {
        AppComponents.getSettings().setDayViewType(dayViewType)
        // Recomputes isHide and the log content after the write, so switching to MONTH hides a
        // loaded nudge.
        updatePepViewModeStatus()
    }

    fun setDualViewType(dualViewType: DualViewType) {
        AppComponents.getSettings().setLastDualViewType(dualViewType)
        updatePepViewModeStatus()
    }

    fun setSantaVisible(visible: Boolean) {
        santaVisible.update { visible }
    }

    fun setShownSantaTooltip() = viewModelScope.launch {
        calendarSantaPromotionRepository.enableSanta()
    }

    fun updatePepViewVisibility() {
        if (pepViewState.key.isNullOrEmpty()) return
        // Only isHide changes here; the log content is refreshed by updatePepViewModeStatus.
        pepViewState = pepViewState.copy(isHide = isPepHidden)
    }

    fun resetPepRequested() {
        pepRequested.update { false }
    }

    /**
     * The optional delay postpones the work. The scenario and the rest of the state are read after
     * the delay and after the suspend call, so changes made in between are kept.
     */
    fun updatePepViewModeStatus(delayTime: Long = 0) {
        if (pepViewState.key.isNullOrEmpty()) return

        viewModelScope.launch {
            delay(delayTime)

            // A failed lookup gives null, which clears contentId and contentCategory instead of
            // keeping the old values.
            val nLogContent = (
                getPepNLogContentUseCase(
                    GetPepNLogContentUseCase.CalendarNudgeInfo(
                        dayViewType = dayViewType3,
                        dualViewType = dualViewType3,
                        nudgeScenario = pepViewState.scenario,
                    ),
                ).getOrNull()
            )

            pepViewState = pepViewState.copy(
                shouldSymbolImmediately = nudgeActive,
                isHide = isPepHidden,
                contentId = nLogContent?.contentId,
                contentCategory = nLogContent?.contentCategory,
            )
        }
    }

    fun changeSelectedDate(date: LocalDate) {
        viewModelScope.launch {
            appDateHandler.setDate(date)
        }
    }

    fun requestSync() {
        // Sets the flag before cancelling sync work, so a later fetchPepNudgeIfPending knows a
        // fetch is owed.
        pendingPepFetch = true
        synchronizer.cancelAll()
    }

    fun fetchPepNudge() {
        viewModelScope.launch {
            // A failed call is treated like having no nudge and falls through to the demo or empty
            // branches.
            val pepNudge = getPepNudgeUseCase(Unit).getOrNull()

            if (pepNudge != null && pepNudge.key.isNotEmpty()) {
                // The same key leaves the current state, nudgeActive and the alert untouched.
                if (pepViewState.key == pepNudge.key) return@launch
                // Hides the old nudge before the log lookup suspends, so it is not shown while the
                // replacement is built.
                hidePepViewState()
                val nLogContent = (
                    getPepNLogContentUseCase(
                        GetPepNLogContentUseCase.CalendarNudgeInfo(
                            dualViewType = dualViewType3,
                            dayViewType = dayViewType3,
                            nudgeScenario = pepNudge.scenario,
                        ),
                    ).getOrNull()
                )
                // The new nudge's isShownAtOnce decides whether the next mode update shows the
                // symbol immediately.
                nudgeActive = pepNudge.isShownAtOnce
                pepViewState = CalendarPepViewState(
                    pepNudge.key,
                    pepNudge.scenario,
                    pepNudge.title,
                    pepNudge.url,
                    pepNudge.period.start,
                    pepNudge.period.end,
                    pepNudge.isReservationSuggestionScenario,
                    isHide = isPepHidden,
                    isShownAtOnce = pepNudge.isShownAtOnce,
                    requestTimestamp = pepNudge.requestTimestamp,
                    receivedTimestamp = pepNudge.receivedTimestamp,
                    contentId = nLogContent?.contentId,
                    contentCategory = nLogContent?.contentCategory,
                )
                hidePepNudgeAlert()
                return@launch
            }

            // Developer option: show a demo nudge when no real one is available
            val pepLottieDemoValue = developerOptionPreferences.getCalendarSantaPromotionDemo()
            // Uses the same demo values that make isPepVisible true, so a demo nudge appears only
            // when PEP visibility is already forced.
            val showPepLottieDemo = pepLottieDemoValue == "with_pep" ||
                pepLottieDemoValue == "with_pep_nudge"
            if (showPepLottieDemo) {
                // "with_pep" gives a nudge shown at once with nudgeActive true. "with_pep_nudge"
                // gives one that is not shown at once, with nudgeActive false.
                val shownAtOnce = pepLottieDemoValue == "with_pep"
                pepViewState = CalendarPepViewState(
                    key = PEP_DEMO_KEY,
                    title = "산타 프로모션 데모 넛지",
                    isHide = isPepHidden,
                    isShownAtOnce = shownAtOnce,
                )
                nudgeActive = pepLottieDemoValue == "with_pep"
                hidePepNudgeAlert()
                return@launch
            }

            // Leaves a keyless state, so the later visibility and mode updates return early until
            // a real or demo nudge is fetched.
            pepViewState = CalendarPepViewState(isHide = isPepHidden)
            nudgeActive = false
            hidePepNudgeAlert()
        }
    }

    private companion object {
        /**
         * A fixed key so the demo nudge passes the key checks that guard the other nudge methods.
         */
        const val PEP_DEMO_KEY = "developer-option-pep-demo"
    }
}
