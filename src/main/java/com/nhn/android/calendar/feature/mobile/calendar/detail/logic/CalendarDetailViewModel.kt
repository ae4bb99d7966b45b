/*
 * Backs the calendar detail screen: loads one calendar into uiStateFlow, applies user edits to a
 * working copy, and saves, deletes or shares it while reporting progress through processStateFlow.
 * Loading starts in init and picks a source by the saved-state args: a calendar path is watched
 * for changes, otherwise the calendar and its members are combined by id. The UI sends every
 * action through onEvent, and most handlers act only once the state is Success. Saving a share
 * calendar then listens to SyncStatusMonitor and settles the outcome when sync ends. The fields
 * syncFailed, shareSaveJob and shareCreateTracked carry state between those saves.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.logic

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.app.event.AppEvent
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.common.usecase.getOrThrow
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler
import com.nhn.android.calendar.core.mobile.appstate.sync.SyncStatusEvent
import com.nhn.android.calendar.core.mobile.appstate.sync.SyncStatusMonitor
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetFlowableCalendarByPathUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetFlowableCalendarMembersUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetFlowableCalendarUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SaveCalendarWithSyncUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.UpdateCalendarOpenUseCase
import com.nhn.android.calendar.core.mobile.model.reminder.AllDayScheduleReminder
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.asCalendarMemberResources
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.asCalendarMemberUiModels
import com.nhn.android.calendar.core.mobile.ui.model.DetailDataProcessState
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import com.nhn.android.calendar.feature.mobile.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarDetailArgs
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarDetailEvent
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiState
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.toCalendarResource
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.toCalendarUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The injected use cases feed the load, save and open-state paths, while calendarRepository serves
 * sync checks, share URLs and deletion directly.
 */
@HiltViewModel
internal class CalendarDetailViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    networkMonitor: NetworkMonitor,
    private val syncStatusMonitor: SyncStatusMonitor,
    private val getFlowableCalendar: GetFlowableCalendarUseCase,
    private val getFlowableCalendarMembers: GetFlowableCalendarMembersUseCase,
    private val getFlowableCalendarByPath: GetFlowableCalendarByPathUseCase,
    private val updateCalendarOpen: UpdateCalendarOpenUseCase,
    private val saveWithSync: SaveCalendarWithSyncUseCase,
    private val calendarRepository: CalendarRepository,
    private val appEventHandler: AppEventHandler<AppEvent>,
) : ViewModel() {
    /**
     * Online status is inverted and shared eagerly so that save, share and open-state handlers can
     * read it synchronously through value; it starts as false, so the screen counts as online
     * until the monitor's first emission.
     */
    private val isOffline = networkMonitor.isOnline()
        .map(transform = Boolean::not)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Supplies calendarPath, calendarId and isShareCalendarCreation, which pick the load path and
     * the save path.
     */
    private val args = CalendarDetailArgs(savedStateHandle)

    /**
     * Holds the progress of the current operation (Loading, Saving, Syncing, Saved, Removed,
     * NotFound and so on); resetProcessState and the failure branches return it to Idle.
     */
    private val _processStateFlow = MutableStateFlow<DetailDataProcessState>(DetailDataProcessState.Idle)
    val processStateFlow = _processStateFlow.asStateFlow()

    /**
     * Stays Loading until the first load emits; every handler wrapped in withSuccessState does
     * nothing before that.
     */
    private val _uiStateFlow = MutableStateFlow<CalendarUiState>(CalendarUiState.Loading)
    val uiStateFlow = _uiStateFlow.asStateFlow()

    /**
     * Public so the screen can observe the messages; onCleared clears it.
     */
    val snackbarManager = SnackbarManager()

    /**
     * Set when a share calendar's sync ended without a server path; a later SyncEnd then still
     * takes the share path even if the snapshot's isNew is false, and nothing in this class sets
     * it back to false.
     */
    private var syncFailed = false

    /**
     * The coroutine that saves a share calendar and then keeps collecting sync status; it is
     * cancelled before each new share save so that only one collector reacts to SyncEnd.
     */
    private var shareSaveJob: Job? = null
    /**
     * Makes sure the share-creation analytics event is sent at most once for the life of this
     * ViewModel.
     */
    private var shareCreateTracked = false

    init {
        // Loading starts as soon as the ViewModel is created, so uiStateFlow leaves Loading
        // without any call from the UI.
        updateUiState()
    }

    /**
     * A non-empty path wins over the id: an empty calendarPath falls back to loading by
     * calendarId. The launched coroutine stays alive for as long as the chosen flow keeps
     * emitting.
     */
    private fun updateUiState() = viewModelScope.launch {
        if (args.calendarPath.isNotEmpty()) {
            updateUiStateByCalendarPath()
        } else {
            updateUiStateByCalendarId()
        }
    }

    // 현재 UI 상태가 Success인 경우에만 block을 실행한다.
    private fun withSuccessState(block: (CalendarUiState.Success) -> Unit) {
        // Reads the state once; the block gets this snapshot, and the update calls inside it
        // replace the state with a copy built from the snapshot rather than from the value passed
        // to the update lambda.
        val uiState = _uiStateFlow.value
        if (uiState is CalendarUiState.Success) {
            block(uiState)
        }
    }

    /**
     * Like the other edit handlers, this copies only newUiModel and sets isEdited to true, leaving
     * the rest of the snapshot as it was.
     */
    private fun updateReminderType(reminderActionType: ReminderActionType) {
        withSuccessState { uiStateSnapshot ->
            val newUiModel = uiStateSnapshot.newUiModel.copy(reminderActionType = reminderActionType)
            _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel, isEdited = true) }
        }
    }

    /**
     * The alarm type sits inside calendarShareProperty, so the property is copied first and then
     * put back into newUiModel.
     */
    private fun updateScheduleChangeAlarmType(scheduleChangeAlarmType: ReminderActionType) {
        withSuccessState { uiStateSnapshot ->
            val property = uiStateSnapshot.newUiModel.calendarShareProperty.copy(scheduleChangeAlarmType = scheduleChangeAlarmType)
            val newUiModel = uiStateSnapshot.newUiModel.copy(calendarShareProperty = property)
            _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel, isEdited = true) }
        }
    }

    /**
     * Replaces the whole timed-schedule reminder value with the one given.
     */
    private fun updateTimeScheduleReminder(reminder: TimeScheduleReminder) {
        withSuccessState { uiStateSnapshot ->
            val newUiModel = uiStateSnapshot.newUiModel.copy(timeScheduleReminder = reminder)
            _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel, isEdited = true) }
        }
    }

    /**
     * Stores the title exactly as typed; blank titles are rejected only when saving, in
     * saveCurrentCalendar.
     */
    private fun updateCalendarName(calendarName: String) {
        withSuccessState { uiStateSnapshot ->
            val newUiModel = uiStateSnapshot.newUiModel.copy(title = calendarName)
            _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel, isEdited = true) }
        }
    }

    /**
     * Takes a color id, not a color value.
     */
    private fun updateCategoryColor(categoryColorId: Int) {
        withSuccessState { uiStateSnapshot ->
            val newUiModel = uiStateSnapshot.newUiModel.copy(categoryColorId = categoryColorId)
            _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel, isEdited = true) }
        }
    }

    /**
     * Replaces the whole all-day reminder value, just as the timed-reminder handler does.
     */
    private fun updateAllDayScheduleReminder(reminder: AllDayScheduleReminder) {
        withSuccessState { uiStateSnapshot ->
            val newUiModel = uiStateSnapshot.newUiModel.copy(allDayScheduleReminder = reminder)
            _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel, isEdited = true) }
        }
    }

    /**
     * Called after a share sync that left no server path, so that newUiModel holds the id the save
     * returned; isEdited stays true so the screen can be saved again.
     */
    private fun updateCalendarIdAfterSync(calendarId: Long) {
        withSuccessState { uiStateSnapshot ->
            val newUiModel = uiStateSnapshot.newUiModel.copy(id = calendarId)
            _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel, isEdited = true) }
        }
    }

    /**
     * The flag and its alarm type change in one copy, so the UI never sees one without the other.
     */
    private fun updateReceiveScheduleChangeNotification(
        receiveScheduleChangeNotification: Boolean,
        scheduleChangeAlarmType: ReminderActionType,
    ) {
        withSuccessState { uiStateSnapshot ->
            val property = uiStateSnapshot.newUiModel.calendarShareProperty.copy(
                isReceiveScheduleChangeNotification = receiveScheduleChangeNotification,
                scheduleChangeAlarmType = scheduleChangeAlarmType,
            )
            val newUiModel = uiStateSnapshot.newUiModel.copy(calendarShareProperty = property)
            _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel, isEdited = true) }
        }
    }

    /**
     * Mirrors the schedule-change handler: the invitation flag and its alarm type are written
     * together.
     */
    private fun updateReceiveInvitationNotification(
        receiveInvitationNotification: Boolean,
        invitationAlarmType: ReminderActionType,
    ) {
        withSuccessState { uiStateSnapshot ->
            val property = uiStateSnapshot.newUiModel.calendarShareProperty.copy(
                isReceiveInvitationNotification = receiveInvitationNotification,
                invitationAlarmType = invitationAlarmType,
            )
            val newUiModel = uiStateSnapshot.newUiModel.copy(calendarShareProperty = property)
            _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel, isEdited = true) }
        }
    }

    /**
     * Changes only the invitation alarm type and keeps the receive flag as it is.
     */
    private fun updateInvitationAlarmType(invitationAlarmType: ReminderActionType) {
        withSuccessState { uiStateSnapshot ->
            val property = uiStateSnapshot.newUiModel.calendarShareProperty.copy(invitationAlarmType = invitationAlarmType)
            val newUiModel = uiStateSnapshot.newUiModel.copy(calendarShareProperty = property)
            _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel, isEdited = true) }
        }
    }

    /**
     * Removal is deferred: the member is only added to removedMemberList, and saveCalendar passes
     * that list on, while the share-creation save does not pass it.
     */
    private fun removeMember(member: CalendarMemberUiModel) {
        withSuccessState { uiStateSnapshot ->
            val removedMemberList = with(uiStateSnapshot.newUiModel.calendarShareProperty) {
                // The list is copied before appending, so the snapshot's list stays unchanged; no
                // duplicate check is made, so removing the same member twice adds it twice.
                removedMemberList.toMutableList()
                    .apply {
                        add(member)
                    }
                    .toList()
            }
            val property = uiStateSnapshot.newUiModel.calendarShareProperty.copy(removedMemberList = removedMemberList)
            val newUiModel = uiStateSnapshot.newUiModel.copy(calendarShareProperty = property)
            _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel, isEdited = true) }
        }
    }

    private suspend fun updateUiStateByCalendarId() = with(args) {
        // Each emission from either flow rebuilds Success from stored data, so a later calendar or
        // member change replaces any edits held in newUiModel.
        combine(
            getFlowableCalendar.flowByCalendarId(calendarId),
            getFlowableCalendarMembers.flowByCalendarId(calendarId),
        ) { calendar, members ->
            calendar
                .toCalendarUiModel(members.asCalendarMemberUiModels)
                .let { calendarUiModel ->
                    _uiStateFlow.update {
                        // A new calendar counts as edited from the start, while an existing one
                        // starts unedited.
                        CalendarUiState.Success(isShareCalendarCreation, calendarUiModel, isEdited = calendarUiModel.isNew)
                    }
                }
        }.collect()
    }

    private suspend fun updateUiStateByCalendarPath() = with(args) {
        // collectLatest cancels the work for an older emission, including a pending member read,
        // when a newer calendar arrives for the same path.
        getFlowableCalendarByPath.flowByPath(calendarPath)
            .collectLatest { flowableCalendar ->
                if (flowableCalendar == null) {
                    // A missing calendar only changes the process state; uiStateFlow keeps
                    // whatever it held before, which is Loading on the first emission.
                    _processStateFlow.update { DetailDataProcessState.NotFound }
                } else {
                    // Members are read once per calendar emission through first(), so member
                    // changes alone do not refresh this state.
                    val members = getFlowableCalendarMembers.flowByCalendarId(flowableCalendar.calendarId)
                        .first()
                    flowableCalendar
                        .toCalendarUiModel(members.asCalendarMemberUiModels)
                        .let { calendarUiModel ->
                            _uiStateFlow.update {
                                CalendarUiState.Success(isShareCalendarCreation, calendarUiModel, calendarUiModel, calendarUiModel.isNew)
                            }
                        }
                }
            }
    }

    /**
     * [calendarId]에 해당하는 캘린더가 서버에 정상 등록되었는지 확인하고, 정상 등록된 경우 저장된 정보를 기반으로 UI 상태와 이벤트 발행을 처리한다.
     */
    private suspend fun processSyncEndEvent(
        calendarId: Long,
        isShare: Boolean,
    ) {
        // Reads the saved row back from the repository to see whether the server assigned a path.
        val calendar = calendarRepository.getCalendarById(calendarId)
        val path = calendar?.calendarPath

        // path가 비어 있는 공유 캘린더는 서버 등록에 실패한 것으로 보고, calendarId를 반영한 뒤 실패 상태로 전환한다.
        if (isShare && path.isNullOrEmpty()) {
            syncFailed = true
            updateCalendarIdAfterSync(calendarId)
            _processStateFlow.update { DetailDataProcessState.NewCalendarSyncFailed }
            return
        }

        // The analytics event is sent only for share saves and only after the path check has
        // passed.
        if (isShare) {
            trackShareCalendarCreated()
        }

        // For a non-share save with no path this gives null without any request; the URL may also
        // be null when fetching fails.
        val url = requestCalendarShareUrl(path)

        // Only share saves emit ShareCalendarCreated, and the URL inside it can be null; other
        // saves go straight to Saved.
        dispatchAppEvent(
            shouldEmit = isShare,
            event = AppEvent.ShareCalendarCreated(calendarId, url),
        )

        _processStateFlow.update { DetailDataProcessState.Saved }
    }

    /**
     * A null path gives null without a request. The result of fetchCalendarId is used as the share
     * URL, and any Exception is logged and turned into null, so callers only need to handle null.
     */
    private suspend fun requestCalendarShareUrl(calendarPath: String?) = calendarPath?.let {
        try {
            calendarRepository.fetchCalendarId(calendarPath)
        } catch (e: Exception) {
            Timber.e(e, "멤버 초대 URL 생성 오류")
            null
        }
    }

    /**
     * Sets Loading, then always returns to Idle: success stores the URL in calendarShareProperty
     * without setting isEdited, and a null URL shows the failure snackbar.
     */
    private fun requestShareUrl() {
        withSuccessState { uiStateSnapshot ->
            viewModelScope.launch {
                _processStateFlow.update { DetailDataProcessState.Loading }

                val property = uiStateSnapshot.newUiModel.calendarShareProperty
                val calendarPath = uiStateSnapshot.newUiModel.calendarPath
                val url = requestCalendarShareUrl(calendarPath)

                if (url != null) {
                    val newProperty = property.copy(shareUrl = url)
                    val newUiModel = uiStateSnapshot.newUiModel.copy(calendarShareProperty = newProperty)
                    _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel) }
                } else {
                    showSnackbar(R.string.fail_to_create_url_msg)
                }

                _processStateFlow.update { DetailDataProcessState.Idle }
            }
        }
    }

    /**
     * Clears the share URL to an empty string and, like requestShareUrl, leaves isEdited
     * unchanged.
     */
    private fun resetShareUrl() {
        withSuccessState { uiStateSnapshot ->
            viewModelScope.launch {
                val property = uiStateSnapshot.newUiModel.calendarShareProperty.copy(shareUrl = "")
                val newUiModel = uiStateSnapshot.newUiModel.copy(calendarShareProperty = property)
                _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel) }
            }
        }
    }

    /**
     * Handles saves of calendars that are not share creations. shouldEmit comes from isNew and
     * picks both the failure message and whether PrivateCalendarCreated is emitted.
     */
    private fun saveCalendar(uiStateSnapshot: CalendarUiState.Success) = viewModelScope.launch {
        _processStateFlow.update { DetailDataProcessState.Saving }

        val shouldEmit = uiStateSnapshot.newUiModel.isNew
        val removedMembers = uiStateSnapshot.newUiModel.calendarShareProperty.removedMemberList
        val removeMemberResources = removedMembers.asCalendarMemberResources

        // 캘린더 저장 및 서버 동기화를 처리한다.
        val calendarId = saveWithSync(
            SaveCalendarWithSyncUseCase.Parameter(
                calendarResource = uiStateSnapshot.newUiModel.toCalendarResource(),
                removedMemberList = removeMemberResources,
            ),
        ).getOrNull()

        // A failed result (null from getOrNull) and a non-positive id both count as failure; for
        // example, an id of 0 on a new calendar shows fail_to_create_calendar and returns to Idle.
        if (calendarId == null || calendarId <= 0) {
            if (shouldEmit) {
                showSnackbar(R.string.fail_to_create_calendar)
            } else {
                showSnackbar(R.string.fail_to_edit_calendar)
            }
            _processStateFlow.update { DetailDataProcessState.Idle }
            return@launch
        }

        // Only a newly created calendar emits PrivateCalendarCreated; an edit of an existing one
        // goes straight to Saved.
        dispatchAppEvent(
            shouldEmit = shouldEmit,
            event = AppEvent.PrivateCalendarCreated(calendarId),
        )

        _processStateFlow.update { DetailDataProcessState.Saved }
    }

    private fun saveCurrentCalendar() {
        // The checks run in order: being offline blocks everything, then a title that is empty
        // after trimming (such as three spaces) is rejected, and only then is the share or private
        // save path chosen.
        withSuccessState {
            val title = it.newUiModel.title
            val isShareCalendarCreation = it.isShareCalendarCreation
            when {
                isOffline.value -> snackbarManager.showMessage(R.string.sync_network_unavailable)
                title.trim().isEmpty() -> snackbarManager.showMessage(R.string.calendar_edit_name_hint)
                isShareCalendarCreation -> saveShareCalendar(it)
                else -> saveCalendar(it)
            }
        }
    }

    /**
     * Saving alone does not finish a share creation; the result depends on the sync that follows,
     * so this job waits for sync status after a successful save.
     */
    private fun saveShareCalendar(uiStateSnapshot: CalendarUiState.Success) {
        shareSaveJob?.cancel()
        shareSaveJob = viewModelScope.launch {
            _processStateFlow.update { DetailDataProcessState.Saving }

            val calendarId =
                saveWithSync(
                    SaveCalendarWithSyncUseCase.Parameter(
                        calendarResource = uiStateSnapshot.newUiModel.toCalendarResource(),
                    ),
                ).getOrNull()

            // The same positive-id rule as saveCalendar applies. On success the collection of
            // statusFlow keeps this job running, so each later SyncStarted sets Syncing and each
            // SyncEnd runs processSyncEndEvent again, until the job is cancelled.
            if (calendarId != null && calendarId > 0) {
                syncStatusMonitor.statusFlow.collectLatest { status ->
                    if (status == SyncStatusEvent.SyncStarted) {
                        _processStateFlow.update { DetailDataProcessState.Syncing }
                    } else if (status == SyncStatusEvent.SyncEnd) {
                        // isNew comes from the snapshot taken at save time, and syncFailed keeps
                        // the share path after an earlier sync ended with no server path.
                        val isShare = uiStateSnapshot.newUiModel.isNew || syncFailed
                        processSyncEndEvent(calendarId, isShare)
                    }
                }
            } else {
                // Only the creation-failure message is shown here, because this path serves only
                // share-calendar creation.
                showSnackbar(R.string.fail_to_create_calendar)
                _processStateFlow.update { DetailDataProcessState.Idle }
            }
        }
    }

    /**
     * The flag is set before sending, so a failed send is logged and not retried. Throwable is
     * caught so that an analytics failure never interrupts the save flow.
     */
    private fun trackShareCalendarCreated() {
        if (shareCreateTracked) return
        shareCreateTracked = true
        try {
            Appsflyer.sendAppEvent(context, "af_sharedcal_create")
        } catch (e: Throwable) {
            Timber.w(e, "af_sharedcal_create 전송 실패")
        }
    }

    /**
     * Only the network state is checked here; the UI supplies the actual sending through
     * sendMessage.
     */
    private fun shareSns(sendMessage: () -> Unit) {
        when {
            isOffline.value -> snackbarManager.showMessage(R.string.sync_network_unavailable)
            else -> sendMessage()
        }
    }

    private fun showSnackbar(messageResId: Int) {
        snackbarManager.showMessage(messageResId)
    }

    /**
     * The offline check returns before Loading is set, so the process state is left alone in that
     * case. getOrThrow turns a use-case failure into an exception, which the catch block reports;
     * finally restores Idle on both outcomes.
     */
    private fun updateOpenProperty(isOpen: Boolean) {
        withSuccessState { uiStateSnapshot ->
            viewModelScope.launch {
                if (isOffline.value) {
                    snackbarManager.showMessage(R.string.sync_network_unavailable)
                    return@launch
                }

                try {
                    _processStateFlow.update { DetailDataProcessState.Loading }
                    val oldOpenProperty = uiStateSnapshot.newUiModel.calendarOpenProperty
                    val calendarPath = uiStateSnapshot.newUiModel.calendarPath

                    val newOpenUrl = updateCalendarOpen(
                        UpdateCalendarOpenUseCase.Parameter(
                            calendarPath = calendarPath,
                            isOpen = isOpen,
                            openUrl = oldOpenProperty.openUrl,
                        ),
                    ).getOrThrow()

                    val property = oldOpenProperty.copy(
                        isOpen = isOpen,
                        openUrl = newOpenUrl,
                    )
                    val newUiModel = uiStateSnapshot.newUiModel.copy(calendarOpenProperty = property)
                    // isEdited is not set, because the open state was already changed on the
                    // server by the call above.
                    _uiStateFlow.update { uiStateSnapshot.copy(newUiModel = newUiModel) }

                    // Emitted only after the UI state holds the new URL, so other screens are told
                    // of the change only when it succeeded.
                    appEventHandler.emit(AppEvent.CalendarOpenStateChanged)
                } catch (exception: Exception) {
                    snackbarManager.showMessage(R.string.fail_network_calendar_send)
                    Timber.w(exception, exception.message)
                } finally {
                    _processStateFlow.update { DetailDataProcessState.Idle }
                }
            }
        }
    }

    /**
     * The caller decides whether the event is emitted; a false shouldEmit does nothing.
     */
    private suspend fun dispatchAppEvent(
        shouldEmit: Boolean,
        event: AppEvent,
    ) {
        if (shouldEmit) {
            appEventHandler.emit(event)
        }
    }

    /**
     * Lets the observer return to Idle after it has handled a state such as Saved, NotFound or
     * Canceled.
     */
    fun resetProcessState() {
        _processStateFlow.update { DetailDataProcessState.Idle }
    }

    fun onEvent(calendarDetailEvent: CalendarDetailEvent) {
        // The single entry point from the UI. Most branches delegate to handlers that act only in
        // the Success state, while Cancel, ShowSnackbarMessage and ShareSns act in any state.
        when (calendarDetailEvent) {
            is CalendarDetailEvent.UpdateCalendarName ->
                updateCalendarName(calendarDetailEvent.calendarName)
            is CalendarDetailEvent.UpdateCategoryColor ->
                updateCategoryColor(calendarDetailEvent.categoryColorId)
            is CalendarDetailEvent.UpdateReminderType ->
                updateReminderType(calendarDetailEvent.reminderActionType)
            is CalendarDetailEvent.UpdateTimeScheduleReminder ->
                updateTimeScheduleReminder(calendarDetailEvent.timeScheduleReminder)
            is CalendarDetailEvent.UpdateAllDayScheduleReminder ->
                updateAllDayScheduleReminder(calendarDetailEvent.allDayScheduleReminder)
            is CalendarDetailEvent.UpdateReceiveScheduleChangeNotification ->
                updateReceiveScheduleChangeNotification(
                    calendarDetailEvent.isReceiveScheduleChangeNotification,
                    calendarDetailEvent.scheduleChangeAlarmType,
                )
            is CalendarDetailEvent.UpdateScheduleChangeAlarmType ->
                updateScheduleChangeAlarmType(calendarDetailEvent.scheduleChangeAlarmType)
            is CalendarDetailEvent.UpdateReceiveInvitationNotification ->
                updateReceiveInvitationNotification(
                    calendarDetailEvent.isReceiveInvitationNotification,
                    calendarDetailEvent.invitationAlarmType,
                )
            is CalendarDetailEvent.UpdateInvitationAlarmType ->
                updateInvitationAlarmType(calendarDetailEvent.invitationAlarmType)
            is CalendarDetailEvent.RemoveMember -> removeMember(calendarDetailEvent.removedMember)
            is CalendarDetailEvent.UpdateIsOpen -> updateOpenProperty(calendarDetailEvent.isOpen)
            is CalendarDetailEvent.ShowSnackbarMessage ->
                showSnackbar(calendarDetailEvent.messageResId)
            is CalendarDetailEvent.RequestShareUrl -> requestShareUrl()
            is CalendarDetailEvent.ResetShareUrl -> resetShareUrl()
            is CalendarDetailEvent.Save -> saveCurrentCalendar()
            is CalendarDetailEvent.Remove -> removeCalendar()
            is CalendarDetailEvent.Cancel -> {
                // Cancel only reports Canceled and leaves the pending edits in uiStateFlow as they
                // are.
                _processStateFlow.update { DetailDataProcessState.Canceled }
            }

            is CalendarDetailEvent.ShareSns -> shareSns(calendarDetailEvent.sendMessage)
        }
    }

    private fun removeCalendar() {
        // This block is not a coroutine, so the delete and the check that follows run
        // synchronously on the caller's thread.
        withSuccessState {
            _processStateFlow.update { DetailDataProcessState.Removing }
            val calendarId = it.newUiModel.id

            // Removed is reported only when the calendar is gone after the delete. Otherwise the
            // delete failure message is shown and Idle restored.
            calendarRepository.deleteCalendar(calendarId)
            if (calendarRepository.getCalendarById(calendarId) == null) {
                _processStateFlow.update { DetailDataProcessState.Removed }
            } else {
                showSnackbar(R.string.fail_to_delete_calendar)
                _processStateFlow.update { DetailDataProcessState.Idle }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears pending messages held by snackbarManager when the ViewModel is destroyed.
        snackbarManager.clear()
    }
}
