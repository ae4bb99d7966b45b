/*
 * Backs the main screen's side drawer with Compose state and flows: a header with user id, name,
 * profile image and invitee count; a body of own, external and subscribed calendars, banners and
 * the selected calendar; and a footer with holiday, lunar and solar-term toggles. The UI sends
 * every user action to handleEvent, which hands it to a private handler. Each handler edits the
 * state, saves the choice to settings or a repository, forces a UI reset through UiUpdater, posts
 * on the event bus and logs through Nds. Three coroutines started in init react to app events,
 * selected-calendar changes and debounced refresh requests. Drawer data reloads on each
 * DrawerOpened event, while refreshHeader and loadInviteeCount must be called by the screen
 * itself.
 */
package com.nhn.android.calendar.feature.main.drawer.logic

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.app.event.AppEvent
import com.nhn.android.calendar.core.common.support.util.DeviceUtils
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendar
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarType
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.datastore.AppPreferences
import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences
import com.nhn.android.calendar.core.mobile.domain.SolarTermHolidayOptionHelper
import com.nhn.android.calendar.core.mobile.domain.banner.BannerRepository
import com.nhn.android.calendar.core.mobile.domain.banner.GetSideBannerUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAllCalendarListUseCase
import com.nhn.android.calendar.core.mobile.domain.drawer.DrawerRepository
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.toCalendarUiState
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.network.api.profile.ProfileApi
import com.nhn.android.calendar.core.network.api.profile.model.NaverProfile
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import com.nhn.android.calendar.feature.main.base.ui.ShowInviteeCountEvent
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerCloseEvent
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerViewModelEvent
import com.nhn.android.calendar.feature.main.drawer.ui.HolidayOrLunarOrSolarTermVisibleChanged
import com.nhn.android.calendar.feature.main.drawer.ui.model.BannerUiState
import com.nhn.android.calendar.feature.main.drawer.ui.model.DrawerItemsUiState
import com.nhn.android.calendar.feature.main.drawer.ui.model.FooterUiState
import com.nhn.android.calendar.feature.main.drawer.ui.model.HeaderUiState
import com.nhn.android.calendar.feature.main.drawer.ui.model.withUserId
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.toCalendarUiModel
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.UiUpdater
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Built by Hilt; networkMonitor is not kept as a property because it is needed only to build the
 * isOffline flow during construction.
 */
@HiltViewModel
class DrawerViewModel @Inject internal constructor(
    private val refreshEventSender: RefreshEventSender,
    private val getSideBanner: GetSideBannerUseCase,
    private val bannerRepository: BannerRepository,
    private val calendarRepository: CalendarRepository,
    private val drawerRepository: DrawerRepository,
    private val getAllCalendarListUseCase: GetAllCalendarListUseCase,
    private val coachMarkPreferences: CoachMarkPreferences,
    private val appPreferences: AppPreferences,
    private val appEventHandler: AppEventHandler<AppEvent>,
    private val selectedCalendarHandler: SelectedCalendarHandler,
    private val profileApi: ProfileApi,
    @ApplicationContext private val context: Context,
    networkMonitor: NetworkMonitor,
) : ViewModel() {

    /**
     * Shared settings store read for the footer's starting toggles, the calendar count limit, the
     * last sync time and the CalDAV user name, and written by the footer handlers.
     */
    private val settings = Settings.getInstance()

    /**
     * Compose state, so composables reading headerUiState recompose on change; every writer copies
     * the current value, so fields set by other calls survive.
     */
    private val _headerUiState = mutableStateOf(HeaderUiState())

    /**
     * These lists are vars because each fetch builds new instances and publishes them in
     * _drawerItemsUiState; in-place edits by the visibility handlers and removeBanner then reach
     * the UI through the state list itself, without emitting a new DrawerItemsUiState.
     */
    private var myCalendarUiStateList = mutableStateListOf<CalendarUiState>()
    private var externalCalendarUiStateList = mutableStateListOf<CalendarUiState>()
    private var bannerUiStateList = mutableStateListOf<BannerUiState>()
    private var subscribeCalendarUiStateList = mutableStateListOf<CalendarUiState>()

    /**
     * Starts with the four empty lists; selectedCalendar is filled in later by
     * collectSelectedCalendar.
     */
    private val _drawerItemsUiState = MutableStateFlow(
        DrawerItemsUiState(
            myCalendars = myCalendarUiStateList,
            externalCalendars = externalCalendarUiStateList,
            banners = bannerUiStateList,
            subscribeCalendars = subscribeCalendarUiStateList,
        )
    )

    /**
     * Footer entries are holiday, lunar and solar term, in that order; visible comes from saved
     * settings, and showCalendar for holiday and solar term comes from
     * SolarTermHolidayOptionHelper, while lunar keeps the default.
     */
    private val _footerUiState = mutableStateOf(
        FooterUiState(
            CalendarUiState(visible = settings.isShowHoliday(), showCalendar = SolarTermHolidayOptionHelper.INSTANCE.isSolarTermHolidayEnabled()),
            CalendarUiState(visible = settings.isShowLunar()),
            CalendarUiState(visible = settings.isShowSolarTerm(), showCalendar = SolarTermHolidayOptionHelper.INSTANCE.isSolarTermHolidayZone()),
        )
    )

    /**
     * Emitted once per calendar visibility toggle and collected, debounced, by
     * subscribeRefreshEvent.
     */
    private val refreshEvent = MutableSharedFlow<Unit>()
    /**
     * Created lazily, so the database helpers are first built on the IO thread inside
     * loadInviteeCount.
     */
    private val scheduleBO by lazy { ScheduleBO() }
    private val calendarBO by lazy { CalendarBO() }

    /**
     * -1L marks that no calendar is opened; DrawerClosed resets it, while ShareCalendarCreated and
     * PrivateCalendarCreated set the new calendar's id.
     */
    private val _openedCalendarId = mutableLongStateOf(-1L)

    /**
     * Non-null while a share invite modal should show; set on ShareCalendarCreated and cleared by
     * DismissInviteModal.
     */
    private val _shareCalendarModel = MutableStateFlow<CalendarUiModel?>(null)

    /**
     * The three coach mark flags are set on DrawerOpened by priority and cleared one by one by the
     * Remove events, which also save the choice.
     */
    private val _addCoachMark = MutableStateFlow(false)
    private val addCoachMark: StateFlow<Boolean> = _addCoachMark.asStateFlow()

    private val _manageCoachMark = MutableStateFlow(false)
    private val manageCoachMark: StateFlow<Boolean> = _manageCoachMark.asStateFlow()

    private val _sideMenuCoachMark = MutableStateFlow(false)
    private val sideMenuCoachMark: StateFlow<Boolean> = _sideMenuCoachMark.asStateFlow()

    // true while the device has no network connection
    private val isOffline = networkMonitor.isOnline().map { !it }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false,
    )

    /**
     * Starts the three long-lived collectors; they run in viewModelScope and stop when the
     * ViewModel is cleared.
     */
    init {
        subscribeRefreshEvent()
        collectAppEvents()
        collectSelectedCalendar()
    }

    /**
     * Collected eagerly, so the returned StateFlow follows the remote config and reads false until
     * the config first emits.
     */
    private val isPhotoAlbumEnabled = MobileRemoteConfig.photoAlbumEnabledFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false,
    )

    /**
     * Both calls only launch coroutines and return at once, so banners and calendars may arrive in
     * either order.
     */
    fun loadDrawerData() {
        fetchBannerUiStateList()
        fetchCalendarUiStateList()
    }

    /**
     * The cap compared against by isCalendarLimitReached.
     */
    fun getMaxCalendarCountLimitPerUser(): Int = settings.getMaxCalendarCountLimitPerUser()

    /**
     * Picks the logging category; external is checked first, so a state with both flags is logged
     * as LIST_GOOGLE.
     */
    fun getCalendarCategory(calendarUiState: CalendarUiState): Category =
        when {
            calendarUiState.isExternalCalendar -> Category.LIST_GOOGLE
            calendarUiState.isSubscribeCalendar -> Category.LIST_PUBLIC
            else -> Category.LIST_MY
        }

    /**
     * Body items are a StateFlow, while footer and header are read straight from Compose state on
     * each access.
     */
    val drawerItemsUiState: StateFlow<DrawerItemsUiState> get() = _drawerItemsUiState
    val footerUiState: FooterUiState get() = _footerUiState.value
    val headerUiState: HeaderUiState get() = _headerUiState.value

    val addCoachMarkState: StateFlow<Boolean> get() = addCoachMark
    val manageCoachMarkState: StateFlow<Boolean> get() = manageCoachMark
    val sideMenuCoachMarkState: StateFlow<Boolean> get() = sideMenuCoachMark
    val openedCalendarId: Long get() = _openedCalendarId.longValue
    internal val shareCalendarModelState: StateFlow<CalendarUiModel?> get() = _shareCalendarModel.asStateFlow()

    /**
     * Reached when the count equals or passes the cap; with a cap of 100, a count of 100 returns
     * true and 99 returns false.
     */
    fun isCalendarLimitReached(calendarCount: Int): Boolean = calendarCount >= getMaxCalendarCountLimitPerUser()

    fun hasLastSyncTime(): Boolean = settings.hasLastSyncTime()

    fun getPhotoAlbumEnabledState(): StateFlow<Boolean> = isPhotoAlbumEnabled

    /**
     * Does nothing without a logged-in user. The count reads the database on IO; the header is
     * written on Main because it is Compose state, and the bus event is posted afterwards from the
     * IO coroutine.
     */
    fun loadInviteeCount() {
        if (!hasLoggedInUser()) return
        viewModelScope.launch(Dispatchers.IO) {
            val count = countInvitees()
            withContext(Dispatchers.Main) {
                _headerUiState.value = headerUiState.copy(inviteeCount = count)
            }
            EventBusProvider.post(ShowInviteeCountEvent(count))
        }
    }

    /**
     * User id is set first because updateHeaderUserName falls back to it; the profile image
     * arrives later through the async callback.
     */
    fun refreshHeader() {
        _headerUiState.value = headerUiState.withUserId(LoginSupport.userId)
        updateHeaderUserName()
        fetchNaverProfile()
    }

    /**
     * Single entry point for UI actions; each branch forwards the event's fields to one private
     * handler.
     */
    fun handleEvent(event: DrawerViewModelEvent) {
        when (event) {
            is DrawerViewModelEvent.UpdateMyCalendarVisible -> updateMyCalendarVisible(event.index, event.calendarUiState, event.visible)
            is DrawerViewModelEvent.UpdateExternalCalendarVisible -> updateExternalCalendarVisible(event.index, event.calendarUiState, event.visible)
            is DrawerViewModelEvent.UpdateSubscribeCalendarVisible -> updateSubscribeCalendarVisible(event.index, event.calendarUiState, event.visible)
            is DrawerViewModelEvent.SelectCalendar -> selectCalendar(event.type, event.calendarType, event.calendarId, event.name)
            is DrawerViewModelEvent.SelectAllCalendars -> clearSelectedCalendars()
            is DrawerViewModelEvent.CancelBanner -> removeBanner(event.bannerUiState)
            is DrawerViewModelEvent.UpdateHoliday -> updateHolidayVisible(event.visible)
            is DrawerViewModelEvent.UpdateLunar -> updateLunarVisible(event.visible)
            is DrawerViewModelEvent.UpdateSolarTerm -> updateSolarTermVisible(event.visible)
            is DrawerViewModelEvent.RemoveCalendarAddCoachMark -> removeCalendarAddCoachMark()
            is DrawerViewModelEvent.RemoveCalendarManageCoachMark -> removeCalendarManageCoachMark()
            is DrawerViewModelEvent.RemoveSideMenuCoachMark -> removeSideMenuCoachMark()
            is DrawerViewModelEvent.DismissInviteModal -> dismissInviteModal()
            is DrawerViewModelEvent.ShareSns -> runIfOnline(event.sendMessage, event.showNetworkErrorToast)
        }
    }

    /**
     * debounce(2000) waits for two seconds of quiet, so three toggles one second apart produce one
     * refresh sent about two seconds after the last.
     */
    private fun subscribeRefreshEvent() {
        viewModelScope.launch {
            refreshEvent.debounce(2000)
                .collect {
                    refreshEventSender.sendRefreshEvent()
                }
        }
    }

    /**
     * collectLatest cancels the previous event's block if it is still running when the next event
     * arrives.
     */
    private fun collectAppEvents() = viewModelScope.launch {
        appEventHandler.getEvents().collectLatest { event ->
            when (event) {
                is AppEvent.SyncEnd, AppEvent.CalendarOpenStateChanged -> fetchCalendarUiStateList()
                is AppEvent.DrawerClosed -> setOpenedCalendarId(-1L)
                is AppEvent.ShareCalendarCreated -> {
                    val calendarId = event.calendarId
                    val shareUrl = event.shareUrl
                    // The invite modal model is set only when a non-empty share URL came with the
                    // event; the opened calendar id is set either way.
                    if (!shareUrl.isNullOrEmpty()) {
                        // If the calendar is not found, the share model keeps its previous value.
                        calendarRepository.getCalendarById(calendarId)?.let { calendarResource ->
                            _shareCalendarModel.update {
                                val calendarUiModel = calendarResource.toCalendarUiModel()
                                // The event's URL replaces whatever share URL the stored calendar
                                // had.
                                calendarUiModel.copy(calendarShareProperty = calendarUiModel.calendarShareProperty.copy(shareUrl = shareUrl))
                            }
                        }
                    }
                    setOpenedCalendarId(calendarId)
                }
                is AppEvent.DrawerOpened -> {
                    val showAddCoachMark = coachMarkPreferences.isNeedToCalendarAddCoachMark()
                    val showManageCoachMark = coachMarkPreferences.isNeedToCalendarManageCoachMark()
                    // computeSideMenuCoachMark also saves the resolved step, so it runs on every
                    // opening even when the side menu mark will not be shown.
                    val showSideMenuCoachMark = SideMenuCoachMarkPolicy.INSTANCE.isFirstStep(computeSideMenuCoachMark())

                    _addCoachMark.value = showAddCoachMark

                    // Priority order: the add mark always takes its new value, the manage mark
                    // only if the add mark is not needed, and the side menu mark only if neither
                    // is; flags not reached keep their earlier value.
                    if (!showAddCoachMark) {
                        _manageCoachMark.value = showManageCoachMark
                    }
                    if (!showAddCoachMark and !showManageCoachMark) {
                        _sideMenuCoachMark.value = showSideMenuCoachMark
                    }
                    // Banners and calendars reload on each opening.
                    loadDrawerData()
                }
                is AppEvent.PrivateCalendarCreated -> setOpenedCalendarId(event.calendarId)
                else -> Unit
            }
        }
    }

    /**
     * Mirrors every selection change into the drawer state, including those made by selectCalendar
     * and clearSelectedCalendars.
     */
    private fun collectSelectedCalendar() = viewModelScope.launch {
        selectedCalendarHandler.getSelectedCalendar().collectLatest { selectedCalendar ->
            _drawerItemsUiState.update { it.copy(selectedCalendar = selectedCalendar) }
        }
    }

    private fun setOpenedCalendarId(id: Long) {
        _openedCalendarId.longValue = id
    }

    private fun dismissInviteModal() {
        _shareCalendarModel.value = null
    }

    /**
     * Banners are built off the main thread, then the new list is stored before the state update
     * so removeBanner edits the same instance the UI holds.
     */
    private fun fetchBannerUiStateList() = viewModelScope.launch {
        bannerUiStateList = withContext(Dispatchers.IO) {
            getSideBanner.getVisibleSideBanners()
                .map { banner ->
                    BannerUiState(
                        title = banner.title,
                        imageUrlForLightMode = banner.imageUrlForLightMode,
                        imageUrlForDarkMode = banner.imageUrlForDarkMode,
                        linkUrl = banner.linkUrl,
                        isCancelVisible = banner.isCancelVisible,
                        key = banner.key
                    )
                }.toMutableStateList()
        }
        _drawerItemsUiState.update { it.copy(banners = bannerUiStateList) }
    }

    /**
     * On failure getOrNull yields null and all three lists keep their previous contents; on
     * success they are replaced together and published in one update.
     */
    private fun fetchCalendarUiStateList() = viewModelScope.launch {
        getAllCalendarListUseCase(Unit).getOrNull()?.let { result ->
            myCalendarUiStateList = result.myCalendarResources
                .map { it.toCalendarUiState() }
                .toMutableStateList()
            externalCalendarUiStateList = result.externalCalendarResources
                .map { it.toCalendarUiState() }
                .toMutableStateList()
            subscribeCalendarUiStateList = result.subscribeCalendarResources
                .map { it.toCalendarUiState() }
                .toMutableStateList()

            _drawerItemsUiState.update {
                it.copy(
                    myCalendars = myCalendarUiStateList,
                    externalCalendars = externalCalendarUiStateList,
                    subscribeCalendars = subscribeCalendarUiStateList
                )
            }
        }
    }

    /**
     * Removes the banner from the shown list at once, saves the close by key so later fetches can
     * leave it out, and logs the cancel.
     */
    private fun removeBanner(bannerUiState: BannerUiState) {
        bannerUiStateList.remove(bannerUiState)
        bannerRepository.closeBanner(bannerUiState.key)
        Nds.sendEvent(Screen.PROMOTION_SIDE, Category.BANNER, Action.CANCEL)
    }

    /**
     * index must point into the current list or the assignment throws; the list entry changes the
     * UI, while calendarUiState supplies the id and type used to save.
     */
    private fun updateMyCalendarVisible(index: Int, calendarUiState: CalendarUiState, visible: Boolean) {
        myCalendarUiStateList[index] = myCalendarUiStateList[index].copy(visible = visible)
        updateCalendarVisible(calendarUiState, visible)
    }

    /**
     * 구글캘린더 가시성 업데이트
     */
    private fun updateExternalCalendarVisible(index: Int, calendarUiState: CalendarUiState, visible: Boolean) {
        // Same two steps as for own calendars, on the external list.
        externalCalendarUiStateList[index] = externalCalendarUiStateList[index].copy(visible = visible)
        updateCalendarVisible(calendarUiState, visible)
    }

    /**
     * 구독캘린더 가시성 업데이트
     */
    private fun updateSubscribeCalendarVisible(index: Int, calendarUiState: CalendarUiState, visible: Boolean) {
        // Same two steps as for own calendars, on the subscribed list.
        subscribeCalendarUiStateList[index] = subscribeCalendarUiStateList[index].copy(visible = visible)
        updateCalendarVisible(calendarUiState, visible)
    }

    /**
     * The emit runs in its own coroutine so the caller does not wait on the debounced collector;
     * saving, the UI reset and logging happen right away.
     */
    private fun updateCalendarVisible(calendarUiState: CalendarUiState, visible: Boolean) {
        viewModelScope.launch {
            refreshEvent.emit(Unit)
        }

        drawerRepository.updateCalendarState(calendarUiState.id, visible, calendarUiState.isNewTodoType())
        UiUpdater.updateWithResetResource()
        Nds.sendEvent(Screen.MENU, getCalendarCategory(calendarUiState), getCalendarOnOffAction(calendarUiState))
    }

    /**
     * Each footer toggle follows the same steps: state, setting, UI reset, bus event, log.
     */
    private fun updateHolidayVisible(visible: Boolean) {
        _footerUiState.value = footerUiState.copy(holidayCalendarUiState = footerUiState.holidayCalendarUiState.copy(visible = visible))
        settings.setShowHoliday(visible)
        UiUpdater.updateWithResetResource()
        // Only the changed flag can be true in the bus event; turning lunar on, for example, posts
        // (false, true, false).
        EventBusProvider.post(HolidayOrLunarOrSolarTermVisibleChanged(visible, false, false))
        Nds.sendEvent(Screen.MENU, Category.LIST_HOLIDAY, if (visible) Action.ON else Action.OFF)
    }

    private fun updateLunarVisible(visible: Boolean) {
        _footerUiState.value = footerUiState.copy(lunarCalendarUiState = footerUiState.lunarCalendarUiState.copy(visible = visible))
        settings.setShowLunar(visible)
        UiUpdater.updateWithResetResource()
        EventBusProvider.post(HolidayOrLunarOrSolarTermVisibleChanged(false, visible, false))
        Nds.sendEvent(Screen.MENU, Category.LIST_LUNAR, if (visible) Action.ON else Action.OFF)
    }

    private fun updateSolarTermVisible(visible: Boolean) {
        _footerUiState.value = footerUiState.copy(solarTermCalendarUiState = footerUiState.solarTermCalendarUiState.copy(visible = visible))
        settings.setShowSolarTerm(visible)
        UiUpdater.updateWithResetResource()
        EventBusProvider.post(HolidayOrLunarOrSolarTermVisibleChanged(false, false, visible))
        Nds.sendEvent(Screen.MENU, Category.LIST_SOLAR, if (visible) Action.ON else Action.OFF)
    }

    /**
     * First match wins, so a state answering true to several type checks gets the earliest action.
     */
    private fun getCalendarOnOffAction(state: CalendarUiState) =
        when {
            state.isNewTodoType() -> Action.ON_OFF_TASK
            state.isTimetableType() -> Action.ON_OFF_TIME_TABLE
            state.isDiaryType() -> Action.ON_OFF_DIARY
            state.isHabitType() -> Action.ON_OFF_HABIT
            else -> Action.ON_OFF_CALENDER
        }

    /**
     * Reads the database, so it must run off the main thread; it counts waiting events across the
     * visible calendars only.
     */
    @WorkerThread
    private fun countInvitees(): Int {
        val calendars = calendarBO.getVisibleCalendars()
        return scheduleBO.countWaitingEvents(calendars)
    }

    private fun fetchNaverProfile() {
        // Asynchronous Retrofit call; on Android its callbacks run on the main thread, which is
        // where Compose state can be written.
        profileApi.getProfile().enqueue(object : Callback<NaverProfile> {
            override fun onResponse(call: Call<NaverProfile>, response: Response<NaverProfile>) {
                val profile = response.body()
                // The image changes only for a body with a non-empty image URL whose message
                // equals SUCCESS_CODE; any other response leaves it unchanged.
                if (profile != null && (!profile.profileImageUrl.isNullOrEmpty()) && profile.message == SUCCESS_CODE) {
                    _headerUiState.value = headerUiState.copy(profileImage = profile.profileImageUrl ?: return)
                }
            }

            override fun onFailure(call: Call<NaverProfile>, t: Throwable) {
                // A failed request clears the profile image.
                _headerUiState.value = headerUiState.copy(profileImage = "")
            }
        })
    }

    private fun updateHeaderUserName() {
        // A null or blank CalDAV name falls back to the user id.
        val userName = settings.getSetting(SettingType.CaldavUserName)
        _headerUiState.value = headerUiState.copy(userName = if (userName.isNullOrBlank()) LoginSupport.userId else userName)
    }

    private fun hasLoggedInUser(): Boolean {
        // True if a non-empty user id exists or LoginSupport reports a login.
        return LoginSupport.userIdOrNull.isNullOrEmpty().not() || LoginSupport.isLoggedIn()
    }

    private fun removeCalendarAddCoachMark() {
        // Saving false keeps the mark off on later openings, since DrawerOpened reads this
        // preference.
        coachMarkPreferences.setNeedToCalendarAddCoachMark(false)
        _addCoachMark.value = false
    }

    private fun removeCalendarManageCoachMark() {
        coachMarkPreferences.setNeedToCalendarManageCoachMark(false)
        _manageCoachMark.value = false
    }

    private fun removeSideMenuCoachMark() {
        // Saves the stored state as 2, which computeSideMenuCoachMark passes to getStep on the
        // next opening.
        coachMarkPreferences.setSideMenuCoachMarkState(2)
        _sideMenuCoachMark.value = false
    }

    private fun computeSideMenuCoachMark(): Int {
        // Step comes from the stored state, the previous and current version codes, and whether
        // this is a first install.
        val resolved = SideMenuCoachMarkPolicy.INSTANCE.getStep(
            coachMarkPreferences.getSideMenuCoachMarkState(),
            appPreferences.getPreviousAppVersionCode(),
            AppBuildConfig.versionCode,
            DeviceUtils.isFirstInstall(context),
        )
        // Saved before returning, so the next opening starts from the resolved step.
        coachMarkPreferences.setSideMenuCoachMarkState(resolved)
        return resolved
    }

    private fun selectCalendar(type: SelectedCalendarType, calendarType: CalendarType, calendarId: Long, name: String) {
        // The handler's flow brings this selection back into the drawer state through
        // collectSelectedCalendar; the UI reset and close request follow.
        selectedCalendarHandler.setSelectedCalendar(SelectedCalendar(type, calendarType, calendarId, name))
        UiUpdater.updateWithResetResource()
        EventBusProvider.post(DrawerCloseEvent())
    }

    private fun clearSelectedCalendars() {
        // Clearing takes the same path as a selection, ending with a close request.
        selectedCalendarHandler.clear()
        UiUpdater.updateWithResetResource()
        EventBusProvider.post(DrawerCloseEvent())
    }

    // Runs the first action while connected, the second one while offline.
    private fun runIfOnline(onlineAction: () -> Unit, offlineAction: () -> Unit) {
        // Reads the eagerly collected flag; before the monitor first emits it reads false, so the
        // online action runs.
        if (isOffline.value) {
            offlineAction()
        } else {
            onlineAction()
        }
    }

    fun updateHeaderUserId() {
        // Changes only the user id, keeping name, image and invitee count.
        _headerUiState.value = headerUiState.copy(userId = LoginSupport.userId)
    }

    companion object {
        /**
         * Compared with the profile response's message in fetchNaverProfile.
         */
        private const val SUCCESS_CODE = "Success"
    }
}
