/*
 * Holds one app widget's settings while the user edits them, and shows a live preview. initialize
 * must run first because widget is lateinit: it loads the stored record, keeps a snapshot in
 * savedWidget, renders the preview and fetches the data the widget type needs. Each setter
 * replaces widget with a copy and calls commitWidgetChange. That call writes a temporary record
 * under id -10, rebuilds the preview on a background dispatcher and publishes the widget to
 * widgetFlow. Theme state merges installed, downloaded and in-progress themes, and download
 * failures from the worker appear as snackbar messages. saveAndUpdate writes the record under its
 * real id and passes the widget type to AppWidgetUiUpdater.
 */
package com.nhn.android.calendar.ui.widget.config

import com.nhn.android.calendar.ui.widget.imagecalendar.WidgetTheme
import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.WorkerThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.support.extension.stateInViewModel
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.TrustedTimeHolder
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.login.LoginCalendarDAO
import com.nhn.android.calendar.core.mobile.database.login.LoginDdayDAO
import com.nhn.android.calendar.core.mobile.database.login.LoginEventDAO
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.database.widget.model.WidgetCalendarIds
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ThemeDownloadState
import com.nhn.android.calendar.core.mobile.domain.SolarTermHolidayOptionHelper
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAllCalendarListUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository
import com.nhn.android.calendar.core.mobile.domain.widget.WidgetConfigurationRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarListResource
import com.nhn.android.calendar.core.mobile.model.widget.WidgetCalendarViewType
import com.nhn.android.calendar.core.mobile.model.widget.WidgetImage
import com.nhn.android.calendar.core.mobile.model.widget.WidgetResource
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import com.nhn.android.calendar.feature.widget.logic.dday.DdayLoader
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.ui.widget.AppWidgetUiUpdater
import com.nhn.android.calendar.ui.widget.config.calendar.createSelectionSummary
import com.nhn.android.calendar.ui.widget.dday.DdayItem
import com.nhn.android.calendar.ui.widget.ext.filterLabelsFromIds
import com.nhn.android.calendar.ui.widget.imagecalendar.ImageCalendarPreviewRemoteViews
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.support.SupportAppWidgetManager
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewsFactory
import com.nhn.android.calendar.work.mobile.theme.ThemeDownloadStarter
import com.nhn.android.calendar.work.mobile.theme.ThemeDownloadStatusObserver
import com.nhn.android.calendar.work.mobile.theme.ThemeUpdateCheckStarter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds

/**
 * Created through Hilt. networkMonitor has no val, so it is used only to build isOffline and is
 * not kept as a field.
 */
@HiltViewModel
class WidgetConfigurationViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    @DefaultDispatcher
    private val defaultDispatcher: CoroutineDispatcher,
    private val repository: WidgetConfigurationRepository,
    private val widgetThemeRepository: WidgetThemeRepository,
    private val getAllCalendarListUseCase: GetAllCalendarListUseCase,
    private val calendarChoiceSelector: WidgetCalendarChoiceSelector,
    private val themeDownloadStarter: ThemeDownloadStarter,
    private val themeDownloadStatusObserver: ThemeDownloadStatusObserver,
    private val themeUpdateCheckStarter: ThemeUpdateCheckStarter,
    @ApplicationScope
    private val applicationScope: CoroutineScope,
    networkMonitor: NetworkMonitor,
) : ViewModel() {

    /**
     * Working copy of the widget being edited. Reading it before initialize throws
     * UninitializedPropertyAccessException, and the setters swap in copies instead of changing
     * fields in place.
     */
    lateinit var widget: Widget

    /**
     * Snapshot taken once in initialize and compared by hasPendingChanges. It stays null before
     * that, so hasPendingChanges returns false.
     */
    private var savedWidget: Widget? = null

    /**
     * Eager sharing keeps the value current for the synchronous check in downloadWidgetTheme. The
     * initial false means the network counts as online until the monitor first emits.
     */
    private val isOffline = networkMonitor.isOnline()
        .map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val snackbarManager = SnackbarManager()

    /**
     * Stays null until fetchCalendarChoiceUiState succeeds. selectCalendar ignores toggles while
     * it is null.
     */
    private val calendarChoiceState = MutableStateFlow<WidgetCalendarChoiceUiState?>(null)
    val calendarChoiceUiState = calendarChoiceState.asStateFlow()

    /**
     * Starts from the summary for a null choice state and is replaced each time a choice state is
     * built or refreshSelectionSummary runs.
     */
    private val selectionSummaryState = MutableStateFlow(createSelectionSummary(context, null))
    val selectionSummary = selectionSummaryState.asStateFlow()

    /**
     * Stays null until fetchCalendarCount finishes on the IO dispatcher.
     */
    private val calendarCountState = MutableStateFlow<Int?>(null)
    val calendarCount = calendarCountState.asStateFlow()

    private val calendarListState = MutableStateFlow<List<Calendar>?>(null)
    val calendarList = calendarListState.asStateFlow()

    private val ddayScheduleState = MutableStateFlow<Event?>(null)
    val ddaySchedule = ddayScheduleState.asStateFlow()
    /**
     * Starts as true and stays true while no D-day event is loaded or loadDdaySchedule returned
     * null.
     */
    val isDdayScheduleEmpty = ddayScheduleState.map { it == null }.stateInViewModel(this, true)

    private val ddayItemsState = MutableStateFlow<List<DdayItem>?>(null)
    val ddayItems = ddayItemsState.asStateFlow()

    /**
     * Written both by makePreviewRemoteViews on the default dispatcher and by
     * updatePreviewBackground through fetchInto on the IO dispatcher. It holds whichever render
     * finished last.
     */
    private val previewRemoteViewsState = MutableStateFlow<PreviewRemoteViews?>(null)
    val previewRemoteViews = previewRemoteViewsState.asStateFlow()

    /**
     * Republished after every commit so observers see each edited copy. Before initialize it holds
     * null.
     */
    private val widgetState = MutableStateFlow<Widget?>(null)
    val widgetFlow = widgetState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /**
     * A plain list of installed theme models, built once at construction. It is the fallback list
     * for every theme state and the lookup set for hasMissingTheme.
     */
    private val themeUiModels = widgetThemeRepository.getInstalledWidgetThemeResources()
        .map { it.toUiModel() }

    /**
     * Emits only after all three sources have emitted at least once, and again on any later
     * change. Downloaded themes come before installed ones. Until then it holds Loading with the
     * installed models, so the lookups in isThemeDownloaded, isThemeExpired and
     * applyThemeToPreview see only installed themes.
     */
    val themeUiState: StateFlow<WidgetThemeUiState> = combine(
        widgetThemeRepository.observeWidgetThemeResources(),
        themeDownloadStatusObserver.observeWidgetThemeProgress(),
        widgetThemeRepository.observeWidgetThemeIds(),
    ) { themes, progress, ids ->
        val downloadedThemes = themes
            .map { it.toUiModel(progress, ids) }
        WidgetThemeUiState.Ready(
            themes = downloadedThemes + themeUiModels,
        )
    }
        .catch {
            Timber.d(it)
            emit(WidgetThemeUiState.Ready(themeUiModels))
        }
        .stateInViewModel(this, WidgetThemeUiState.Loading(themeUiModels))

    private var todoFilterValue = WidgetTodoCompleteFilter.ALL.id.toString()

    private val widgetDAO = DatabaseFactory.widgetDAO()

    private val loginCalendarDAO = LoginCalendarDAO()
    private val loginEventDAO = LoginEventDAO()
    private val loginDdayDAO = LoginDdayDAO()

    private val ddayLoader = DdayLoader()

    /**
     * Set to true for three seconds after each download start. While true, isAnyThemeDownloading
     * rejects new requests and observeInProgress does not hide the spinner.
     */
    private var downloadRequested = false
    private var downloadJob: Job? = null

    /**
     * These collectors start at construction, before initialize, and run for the life of
     * viewModelScope. Each failure channel uses the same "widget_theme_download" tag and maps to
     * its own snackbar message.
     */
    init {
        observeInProgress()
        observeFailures(
            themeDownloadStatusObserver.observeNetworkFailures("widget_theme_download"),
            R.string.widget_network_failed_message,
        )
        observeFailures(
            themeDownloadStatusObserver.observeStorageFailures("widget_theme_download"),
            R.string.widget_download_storage_message,
        )
        observeFailures(
            themeDownloadStatusObserver.observeExpired("widget_theme_download"),
            R.string.widget_download_expire_message,
        )
        observeFailures(
            themeDownloadStatusObserver.observeUnknownFailures("widget_theme_download"),
            R.string.widget_temporary_failed_message,
        )
    }

    /**
     * Rendering runs off the main thread. On an exception it is logged and the previous preview
     * stays in place.
     */
    private fun makePreviewRemoteViews(widget: Widget) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                val remoteViews = makeRemoteViews(context, widget.widgetType, widget)
                previewRemoteViewsState.value = remoteViews
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * Applies the theme before the data, and differs from updateRemoteViewsBackground only by
     * calling loadWidgetData instead of bindWidgetData.
     */
    private suspend fun makeRemoteViews(
        context: Context,
        widgetType: WidgetType,
        widget: Widget,
    ): PreviewRemoteViews {
        val remoteViews = SupportRemoteViewsFactory.newPreviewRemoteViews(
            context,
            widgetType,
        )
        applyThemeToPreview(remoteViews)
        SupportAppWidgetManager.loadWidgetData(widget, remoteViews)
        return remoteViews
    }

    /**
     * Order matters: the temporary record is written first, then the preview render is launched,
     * then widgetFlow gets the new copy. The preview coroutine reads widget.themeUuid when it
     * runs, not when it is launched.
     */
    private fun commitWidgetChange(emitBackgroundOnly: Boolean) {
        saveTemporaryWidget()
        refreshPreview(emitBackgroundOnly)
        widgetState.value = widget
    }

    /**
     * 테마 다운로드 실패 관측 코루틴을 등록한다.
     * [messageRes] 는 실패 시 스낵바로 노출할 문자열 리소스 ID이다.
     */
    private fun observeFailures(
        source: Flow<List<UUID>>,
        @StringRes messageRes: Int,
    ) {
        // Empty lists are skipped. Each non-empty emission shows the message once and clears the
        // spinner, even while downloadRequested is still true.
        viewModelScope.launch {
            source
                .filter { failedIds -> failedIds.isNotEmpty() }
                .collect {
                    snackbarManager.showMessage(
                        messageResId = messageRes,
                    )
                    hideLoading()
                }
        }
    }

    /**
     * A non-empty progress list turns the spinner on. An empty list turns it off only outside the
     * three-second window after a start request, so an empty list that arrives right after a
     * request does not hide it.
     */
    private fun observeInProgress() {
        viewModelScope.launch {
            themeDownloadStatusObserver.observeWidgetThemeProgress().collect { progress ->
                if (progress.isNotEmpty()) {
                    showLoading()
                } else if (downloadRequested.not()) {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Only image calendar widgets re-render when the selected theme changes. mapNotNull drops
     * states that do not list the selected uuid, and distinctUntilChanged compares models with
     * equals. A change in the model's progress or image triggers a new render. The uuid is read on
     * each emission, so the collector follows the theme chosen later through setThemeUuid.
     */
    private fun observeSelectedThemeForPreview() {
        if (widget.widgetType != WidgetType.IMAGE_CALENDAR) return
        viewModelScope.launch {
            themeUiState
                .mapNotNull { state -> state.themes.firstOrNull { it.id == widget.themeUuid } }
                .distinctUntilChanged()
                .collect { makePreviewRemoteViews(widget) }
        }
    }

    /**
     * With true, a new preview is bound through updatePreviewBackground. Otherwise the preview is
     * rebuilt with loaded data.
     */
    private fun refreshPreview(emitBackgroundOnly: Boolean) {
        if (emitBackgroundOnly) updatePreviewBackground(widget)
        else makePreviewRemoteViews(widget)
    }

    /**
     * Keeps the current calendarId when it matches the id string of any listed calendar. Otherwise
     * it falls back to the first calendar and commits. For example, "5" with calendars 3 and 7
     * becomes "3". An empty list leaves the widget unchanged.
     */
    private fun applyCalendarList(calendars: List<Calendar>) {
        val isValid = calendars
            .any { it.calendarId.toString() == widget.calendarId }
        if (isValid) return

        val fallback = calendars.firstOrNull() ?: return
        widget = widget.copy(calendarId = fallback.calendarId.toString())
        commitWidgetChange(emitBackgroundOnly = false)
    }

    /**
     * Called only from saveAndUpdate, before saveWidget, so the rewritten id is the one persisted.
     * It does not pass through commitWidgetChange, so the temporary record and widgetFlow keep the
     * old id.
     */
    private fun clearInvalidCalendar() {
        val appSameViewUnsafe = widget.widgetType in setOf(
            WidgetType.MONTH,
            WidgetType.LIST,
            WidgetType.IMAGE_CALENDAR,
        )
        if (appSameViewUnsafe && widget.isAppSameView) {
            widget = widget.copy(calendarId = "-10")
        }
    }

    /**
     * MONTH widgets read calendarCount from the DAO and every other type reads subCalendarCount.
     * It runs inside the count loaders on the IO dispatcher.
     */
    @WorkerThread
    private fun countLoginCalendars(): Int {
        return if (widget.widgetType == WidgetType.MONTH) {
            loginCalendarDAO.calendarCount
        } else {
            loginCalendarDAO.subCalendarCount
        }
    }

    /**
     * The uuid is captured before the launch, so later edits cannot change the reported value.
     * Launching on applicationScope keeps the event independent of viewModelScope being cancelled.
     * A missing theme path is sent as "none".
     */
    private fun sendImageWidgetApplyEvent() {
        if (widget.widgetType != WidgetType.IMAGE_CALENDAR) return
        val themeUuid = widget.themeUuid
        applicationScope.launch {
            try {
                val themePath = widgetThemeRepository.getWidgetThemePath(themeUuid)
                Appsflyer.sendAppEvent(
                    context = context,
                    eventName = "af_imgwidget_apply",
                    eventValues = mapOf("widget_type" to (themePath ?: "none")),
                )
            } catch (e: Throwable) {
                // Cancellation is rethrown so the scope can stop. Any other error is only logged,
                // and saving continues unaffected.
                if (e is CancellationException) throw e
                Timber.w(e, "af_imgwidget_apply 전송 실패")
            }
        }
    }

    // region Fetch 공통
    /**
     * I/O Dispatcher 에서 [loader] 를 실행하고 결과를 [stateFlow] 에 저장한다.
     *
     * @param stateFlow 처리 결과를 저장할 상태 플로우
     * @param loader I/O Dispatcher에서 실행할 람다 함수
     */
    private fun <T> fetchInto(
        stateFlow: MutableStateFlow<T>,
        loader: suspend () -> T,
    ) {
        // The loader's result is written straight into the state. There is no catch here, so a
        // loader exception never becomes a state value.
        viewModelScope.launch(ioDispatcher) {
            stateFlow.value = loader()
        }
    }
    // endregion

    private fun hasMissingTheme(): Boolean {
        if (widget.widgetType != WidgetType.IMAGE_CALENDAR) return false
        if (widget.themeUuid.isEmpty()) return false
        return themeUiModels.none { it.id == widget.themeUuid }
    }

    /**
     * Drops -12 when isSolarTermHolidayZone is false and -13 when isSolarTermHolidayEnabled is
     * false, then counts the rest. For example, [-1, 4, -12, -13] with the zone on and the option
     * off counts 3.
     */
    private fun countValidCalendarIds(calendarIds: List<Long>): Int {
        return calendarIds
            .asSequence()
            .filterNot { it == -12L && SolarTermHolidayOptionHelper.INSTANCE.isSolarTermHolidayZone().not() }
            .filterNot { it == -13L && SolarTermHolidayOptionHelper.INSTANCE.isSolarTermHolidayEnabled().not() }
            .count()
    }

    /**
     * Runs on the IO dispatcher through fetchInto, unlike makePreviewRemoteViews, which uses the
     * default dispatcher and catches errors.
     */
    private fun updatePreviewBackground(widget: Widget) {
        fetchInto(previewRemoteViewsState) {
            updateRemoteViewsBackground(context, widget.widgetType, widget)
        }
    }

    private suspend fun updateRemoteViewsBackground(
        context: Context,
        widgetType: WidgetType,
        widget: Widget,
    ): PreviewRemoteViews {
        val remoteViews = SupportRemoteViewsFactory.newPreviewRemoteViews(
            context,
            widgetType,
        )
        applyThemeToPreview(remoteViews)
        SupportAppWidgetManager.bindWidgetData(widget, remoteViews)
        return remoteViews
    }

    /**
     * Used by fetchCalendarCount for every type except MONTH. Logged out gives 0, and a default
     * calendar id gives the login count plus one. When -1 is present it is not counted, so [-1, 8,
     * 9] gives 2.
     */
    @WorkerThread
    private fun getCalendarCountForMonth(): Int {
        val calendarIds = WidgetCalendarIds.stringToLong(widget.calendarId)

        return when {
            LoginSupport.isLoggedIn().not() -> 0
            // 모두보기
            WidgetCalendarIds.containsDefaultCalendar(calendarIds) -> countLoginCalendars() + 1
            // All Calendars 제외
            calendarIds.contains(-1L) -> calendarIds.size - 1
            else -> calendarIds.size
        }
    }

    /**
     * The MONTH variant. With the default calendar it adds one plus 1 to 3 from
     * getSolarTermHolidayCount, so 5 login calendars, zone on and option off gives 5 + 1 + 2 = 8.
     * Otherwise -12 and -13 are filtered by countValidCalendarIds before -1 is subtracted.
     */
    @WorkerThread
    private fun getCalendarCountWithHolidays(): Int {
        val calendarIds = WidgetCalendarIds.stringToLong(widget.calendarId)

        return when {
            LoginSupport.isLoggedIn().not() -> 0
            // 모두보기
            WidgetCalendarIds.containsDefaultCalendar(calendarIds) -> {
                countLoginCalendars() + 1 + getSolarTermHolidayCount()
            }
            // All Calendars 제외
            calendarIds.contains(-1L) -> countValidCalendarIds(calendarIds) - 1
            else -> countValidCalendarIds(calendarIds)
        }
    }

    @WorkerThread
    private fun loadDdayItems(): List<DdayItem> {
        return ddayLoader.loadDdayItems()
    }

    @WorkerThread
    private fun loadDdaySchedule(): Event? {
        // Looks up the event by the scheduleId held at the time the IO coroutine runs.
        return loginEventDAO.getEvent(widget.scheduleId)
    }

    /**
     * Starts at 1 and adds one for each enabled solar term option, so the result is 1, 2 or 3.
     */
    private fun getSolarTermHolidayCount(): Int {
        var count = 1
        if (SolarTermHolidayOptionHelper.INSTANCE.isSolarTermHolidayZone()) count++
        if (SolarTermHolidayOptionHelper.INSTANCE.isSolarTermHolidayEnabled()) count++
        return count
    }

    @WorkerThread
    private fun loadTimetableCalendars(): List<Calendar> {
        // Returns the subscribed calendars that fetchTimetableCalendarList checks the selection
        // against.
        return loginCalendarDAO.subscribedCalendars
    }

    /**
     * Runs on the calling thread. It writes the record under the real appWidgetId and stores the
     * theme uuid as that widget's label.
     */
    private fun saveWidget() {
        widgetDAO.saveWidget(widget)
        repository.saveWidgetLabel(widget.appWidgetId, widget.themeUuid)
    }

    /**
     * Every commit overwrites the same slot with id -10, so only the latest edit is kept there,
     * label included.
     */
    private fun saveTemporaryWidget() {
        val temporaryAppWidgetId = -10

        widgetDAO.saveWidget(
            Widget.copy(
                widget,
                appWidgetId = temporaryAppWidgetId,
            ),
        )
        repository.saveWidgetLabel(temporaryAppWidgetId, widget.themeUuid)
    }

    /**
     * Checks the current theme state snapshot. A uuid not listed there counts as not downloaded.
     */
    private fun isThemeDownloaded(uuid: String): Boolean {
        val theme = themeUiState.value.themes.firstOrNull { it.id == uuid }
        return theme?.image is WidgetImage.Downloaded
    }

    /**
     * True only when the theme is listed, has a download end time, and the trusted time is past
     * it. Otherwise false.
     */
    private fun isThemeExpired(uuid: String): Boolean {
        val theme = themeUiState.value.themes.firstOrNull { it.id == uuid }
        return theme?.downloadEndDateTime?.let { TrustedTimeHolder.isTrustedTimeAfter(it) } ?: false
    }

    /**
     * Only the image calendar preview takes a theme. When the selected uuid is not listed,
     * fromUiModel receives null.
     */
    private fun applyThemeToPreview(remoteViews: PreviewRemoteViews) {
        if (remoteViews is ImageCalendarPreviewRemoteViews) {
            val theme = themeUiState.value.themes.firstOrNull {
                it.id == widget.themeUuid
            }

            remoteViews.setWidgetTheme(WidgetTheme.fromUiModel(theme))
        }
    }

    /**
     * MONTH, LIST and IMAGE_CALENDAR share the calendar choice screen. DDAY loads its event only
     * when scheduleId is not -1, and the other types load nothing here.
     */
    private fun fetchDataForWidgetType() {
        when (widget.widgetType) {
            WidgetType.MONTH, WidgetType.LIST -> fetchCalendarChoiceUiState()
            WidgetType.TIME_TABLE -> fetchTimetableCalendarList()
            WidgetType.DDAY -> if (hasNoDdaySchedule().not()) fetchDdaySchedule()
            WidgetType.IMAGE_CALENDAR -> fetchCalendarChoiceUiState()
            else -> Unit
        }
    }

    /**
     * 선택된 캘린더 ID 목록을 위젯에 저장하고 캘린더 개수를 다시 불러온다.
     */
    fun setCalendarIds(calendarIds: List<Long>) {
        // The list is stored as one string built by joinIds. fetchCalendarCount then recounts on
        // the IO dispatcher from that string.
        widget = widget.copy(
            calendarId = WidgetCalendarIds.joinIds(calendarIds),
        )
        commitWidgetChange(emitBackgroundOnly = false)
        fetchCalendarCount()
    }

    /**
     * 달력 보기 위젯의 캘린더 보기 방식(앱과 동일 / 사용자 지정)을 설정한다.
     */
    fun setAppSameCalendarView(enabled: Boolean) {
        val viewType = if (enabled) {
            WidgetCalendarViewType.APP_SAME
        } else {
            WidgetCalendarViewType.CUSTOM
        }
        // Returns early when the view type is unchanged, which avoids an extra temporary save and
        // preview render.
        if (widget.calendarViewType == viewType) return
        widget = widget.copy(calendarViewType = viewType)
        commitWidgetChange(emitBackgroundOnly = false)
    }

    fun setDdayMode(enabled: Boolean) {
        widget = widget.copy(ddayMode = enabled)
        commitWidgetChange(emitBackgroundOnly = false)
    }

    /**
     * 위젯의 글자 크기를 설정한다.
     */
    fun setFontSize(fontSize: Int) {
        widget = widget.copy(fontSize = fontSize)
        commitWidgetChange(emitBackgroundOnly = false)
    }

    fun setDdayId(ddayId: Long) {
        widget = widget.copy(scheduleId = ddayId)
        commitWidgetChange(emitBackgroundOnly = false)
        // The event is fetched after the commit and reads widget.scheduleId when it runs, so it
        // loads the new id.
        fetchDdaySchedule()
    }

    fun setSkinId(skinId: Int) {
        widget = widget.copy(skinId = skinId)
        commitWidgetChange(emitBackgroundOnly = false)
    }

    /**
     * 이미지 달력 위젯에서 선택된 테마 UUID를 저장하고 미리보기를 갱신한다.
     */
    fun setThemeUuid(themeUuid: String) {
        widget = widget.copy(themeUuid = themeUuid)
        commitWidgetChange(emitBackgroundOnly = false)
    }

    fun setCalendarId(calendarId: Long) {
        widget = widget.copy(calendarId = calendarId.toString())
        commitWidgetChange(emitBackgroundOnly = false)
    }

    /**
     * 투두 완료 필터 on/off를 토글한다.
     */
    fun setTodoFilterEnabled(enabled: Boolean) {
        // Turning the filter on restores the remembered ids, or ALL when they are not an active
        // filter. Turning it off saves the current ids first. So "1,2" off then on gives "1,2"
        // again, and off twice then on gives ALL.
        if (enabled) {
            if (!WidgetTodoCompleteFilter.isFilterActive(todoFilterValue)) {
                todoFilterValue = WidgetTodoCompleteFilter.ALL.id.toString()
            }
            widget = widget.copy(todoCompleteFilterIds = todoFilterValue)
        } else {
            todoFilterValue = widget.todoCompleteFilterIds
            widget = widget.copy(
                todoCompleteFilterIds = WidgetTodoCompleteFilter.OFF.id.toString(),
            )
        }
        commitWidgetChange(emitBackgroundOnly = false)
    }

    /**
     * 완료된 업무 보기 필터 다중 선택을 저장한다.
     */
    fun setTodoFilterIds(filterIds: List<Int>) {
        val value = if (filterIds.isEmpty()) {
            WidgetTodoCompleteFilter.OFF.id.toString()
        } else {
            filterIds.joinToString(",")
        }
        widget = widget.copy(todoCompleteFilterIds = value)
        commitWidgetChange(emitBackgroundOnly = false)
    }

    /**
     * 위젯 설정을 저장하고 위젯에 변경된 설정 사항을 반영한다.
     */
    fun saveAndUpdate() {
        // Steps run on the calling thread in this order. The calendar id is corrected first so
        // that saveWidget writes the corrected value, and the update check and the analytics event
        // follow the saved state.
        clearInvalidCalendar()
        saveWidget()
        if (hasMissingTheme()) {
            themeUpdateCheckStarter.startWidgetTheme(widget.themeUuid)
        }
        sendImageWidgetApplyEvent()
        AppWidgetUiUpdater.update(widget.widgetType)
    }

    fun refreshSelectionSummary() {
        // The ids come from calendarChoiceSelector rather than from calendarChoiceState. The
        // summary is rebuilt after the commit from the current choice state.
        setCalendarIds(calendarChoiceSelector.getSelectedIds())
        selectionSummaryState.value = createSelectionSummary(context, calendarChoiceState.value)
    }

    fun hideLoading() {
        loadingState.value = false
    }

    /**
     * 이미 다운로드된 테마면 저장소에 처리를 맡기고, 아니면 다운로드 가능한 상태인지 검사한 뒤
     * [ThemeDownloadStarter] 로 테마 다운로드를 시작한다.
     */
    fun downloadWidgetTheme(themeUuid: String) {
        // Tapping a theme that is already downloaded removes it and starts no download. The
        // remaining checks run in order: offline, busy, expired. Each rejection shows one message
        // and returns.
        if (isThemeDownloaded(themeUuid)) {
            viewModelScope.launch {
                widgetThemeRepository.removeWidgetTheme(themeUuid)
            }
            return
        }

        if (isOffline.value) {
            snackbarManager.showMessage(
                messageResId = R.string.widget_network_failed_message,
            )
            return
        }

        if (isAnyThemeDownloading()) {
            snackbarManager.showMessage(
                messageResId = R.string.widget_download_timing_message,
            )
            return
        }

        val isExpired = isThemeExpired(themeUuid)
        if (isExpired) {
            snackbarManager.showMessage(
                messageResId = R.string.widget_download_expire_message,
            )
            return
        }

        downloadRequested = true
        themeDownloadStarter.startWidgetDownload(themeId = themeUuid)

        // Cancelling the previous timer makes the three-second window count from the latest
        // request.
        downloadJob?.cancel()
        // 다운로드 요청 직후 잠시 동안은 다른 다운로드 요청을 막는다.
        downloadJob = viewModelScope.launch {
            delay(3000L.milliseconds)
            downloadRequested = false
        }
    }

    private fun isAnyThemeDownloading(): Boolean {
        // A pending request counts as downloading even before any theme model reports the
        // Downloading state.
        if (downloadRequested) return true

        return themeUiState.value.themes.any { downloadTheme ->
            downloadTheme.downloadState is ThemeDownloadState.Downloading
        }
    }

    /**
     * When the use case fails, the choice state is built from an empty CalendarListResource.
     * Exceptions from building the state are logged, and cancellation is rethrown.
     */
    fun fetchCalendarChoiceUiState() {
        viewModelScope.launch(ioDispatcher) {
            runCatching {
                val calendarList = getAllCalendarListUseCase(Unit)
                    .getOrNull() ?: CalendarListResource()
                calendarChoiceSelector.createInitialState(
                    calendarList = calendarList,
                    widgetType = widget.widgetType,
                    calendarId = widget.calendarId,
                    showHoliday = SolarTermHolidayOptionHelper.INSTANCE.isSolarTermHolidayEnabled(),
                    showSolarTerms = SolarTermHolidayOptionHelper.INSTANCE.isSolarTermHolidayZone(),
                )
            }.onSuccess { state ->
                calendarChoiceState.value = state
                selectionSummaryState.value = createSelectionSummary(context, state)
            }.onFailure { e ->
                if (e is CancellationException) throw e
                Timber.d(e)
            }
        }
    }

    fun showLoading() {
        loadingState.value = true
    }

    fun fetchCalendarCount() {
        // MONTH counts with the holiday rules; every other type uses getCalendarCountForMonth.
        if (widget.widgetType == WidgetType.MONTH) {
            fetchInto(calendarCountState) { getCalendarCountWithHolidays() }
        } else {
            fetchInto(calendarCountState) { getCalendarCountForMonth() }
        }
    }

    fun fetchDdayList() {
        fetchInto(ddayItemsState) { loadDdayItems() }
    }

    fun selectCalendar(calendarId: Long, checked: Boolean) {
        // Changes only the choice state. The widget's calendarId changes when
        // refreshSelectionSummary reads the selector's ids.
        val state = calendarChoiceState.value ?: return
        calendarChoiceState.value = calendarChoiceSelector.toggleCalendar(
            currentState = state,
            calendarId = calendarId,
            checked = checked,
        )
    }

    fun fetchDdaySchedule() {
        // Stores null when no event matches the current scheduleId, which sets isDdayScheduleEmpty
        // to true.
        fetchInto(ddayScheduleState) { loadDdaySchedule() }
    }

    fun fetchTimetableCalendarList() {
        // The list is loaded on the IO dispatcher and applied back on viewModelScope's dispatcher.
        // applyCalendarList runs before the list is published, so any fallback calendar is
        // committed first.
        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) { loadTimetableCalendars() }
            }.onSuccess { calendars ->
                applyCalendarList(calendars)
                calendarListState.value = calendars
            }.onFailure { e ->
                if (e is CancellationException) throw e
                Timber.d(e)
            }
        }
    }

    /**
     * 위젯에 저장된 캘린더 ID 문자열을 반환한다.
     */
    fun getCalendarIds(): String {
        return widget.calendarId
    }

    /**
     * 현재 위젯의 투두 완료 필터 레이블을 반환한다.
     */
    fun getTodoFilterLabel(): String {
        return filterLabelsFromIds(widget.todoCompleteFilterIds)
    }

    /**
     * 사용자가 설정을 변경한 미저장 상태인지 판단한다.
     *
     * `savedWidget` 과 현재 메모리 상태가 다르면 true 다.
     */
    fun hasPendingChanges(): Boolean {
        // Compares with Widget's equals, field by field against the snapshot. Before initialize,
        // or while the copy equals the snapshot, it returns false.
        return savedWidget != null && widget != savedWidget
    }

    /**
     * 위젯 식별자와 타입으로 저장된 위젯 레코드를 조회해 위젯 상태를 초기화한다.
     * 이미 초기화되어 있으면 아무것도 하지 않는다.
     */
    fun initialize(appWidgetId: Int, widgetType: WidgetType) {
        // Repeated calls do nothing, so a second call keeps the edits in progress. The record is
        // read on the calling thread, and the snapshot is taken before anything else changes
        // widget. observeSelectedThemeForPreview needs widget set because it checks widgetType.
        if (this::widget.isInitialized) return
        widget = repository.getWidgetResource(appWidgetId, widgetType).toWidget()
        savedWidget = widget
        widgetState.value = widget
        saveTemporaryWidget()
        refreshPreview(emitBackgroundOnly = false)
        observeSelectedThemeForPreview()
        fetchDataForWidgetType()
    }

    /**
     * 현재 위젯의 scheduleId가 유효값이 아닌지 판단한다.
     */
    fun hasNoDdaySchedule(): Boolean = widget.scheduleId == -1L

    /**
     * 투두 완료 필터가 활성화된 상태인지 판단한다.
     */
    fun isTodoFilterOn(): Boolean = WidgetTodoCompleteFilter.isFilterActive(widget.todoCompleteFilterIds)

    /**
     * 투명도 값을 설정한다.
     */
    fun setBackgroundAlpha(alpha: Int) {
        widget = widget.copy(skinAlpha = alpha)
        commitWidgetChange(emitBackgroundOnly = hasCalendarList())
    }

    private fun hasCalendarList(): Boolean {
        return widget.widgetType == WidgetType.LIST ||
            widget.widgetType == WidgetType.TODO ||
            widget.widgetType == WidgetType.IMAGE_CALENDAR
    }
}

/**
 * Copies each WidgetResource field to the Widget field of the same name. Only initialize uses it.
 */
private fun WidgetResource.toWidget() = Widget(
    appWidgetId = appWidgetId,
    widgetType = widgetType,
    skinId = skinId,
    skinAlpha = skinAlpha,
    layoutWidth = layoutWidth,
    layoutHeight = layoutHeight,
    calendarId = calendarId,
    calendarType = calendarType,
    imageFileName = imageFileName,
    scheduleId = scheduleId,
    ddayMode = ddayMode,
    fontSize = fontSize,
    todoCompleteFilterIds = todoCompleteFilterIds,
    calendarViewType = calendarViewType,
    themeUuid = themeUuid,
)
