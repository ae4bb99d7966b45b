package com.nhn.android.calendar.feature.mobile.todo.write.logic

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.support.EventWrapper
import com.nhn.android.calendar.core.common.support.extension.stateInViewModel
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrThrow
import com.nhn.android.calendar.core.datetime.extension.toZonedDateTime
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.mobile.auth.Account
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.mobile.domain.color.GetCategoryColorsFlowUseCase
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.AddTodoUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.DeleteTodoUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.GetTodoCalendarResourceUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.GetTodoGroupResourcesUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.UpdateTodoUseCase
import com.nhn.android.calendar.core.mobile.model.todo.TodoCalendarResource
import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.core.model.noti.NotificationActionType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.core.model.todo.TodoNotificationDomainModel
import com.nhn.android.calendar.core.model.todo.TodoRepetitionDomainModel
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteArgs
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.NotFoundedTodoDomainModel
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.NotificationType
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.RepetitionScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoDataProcessState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatInfo
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteEditState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toCategoryColorScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toNotificationScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toRRule
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toRepetitionScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toTodoGroupUiModels
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toTodoScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.annotations.VisibleForTesting
import timber.log.Timber

@HiltViewModel
internal class TodoWriteViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getTodoCalendarResource: GetTodoCalendarResourceUseCase,
    private val getTodoGroupResources: GetTodoGroupResourcesUseCase,
    private val todoRepository: TodoRepository,
    private val addTodo: AddTodoUseCase,
    private val updateTodo: UpdateTodoUseCase,
    private val deleteTodo: DeleteTodoUseCase,
    private val settingRepository: SettingRepository,
    getCategoryColorsFlow: GetCategoryColorsFlowUseCase,
    networkMonitor: NetworkMonitor,
) : ViewModel() {

    /**
     * Holds snackbar messages raised by validation and sync checks; it is cleared in onCleared.
     */
    val snackbarManager = SnackbarManager()

    /**
     * Collected eagerly so that checkNetworkAndLogin can read a current value synchronously; until
     * the monitor emits, the initial false means the app is treated as online.
     */
    private val isOffline = networkMonitor.isOnline
        .map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * A null value means no dialog is shown; it is changed only through setDialog, which
     * showDialog and dismissDialogAndScrollToLast call.
     */
    var dialogState by mutableStateOf<DialogState.Normal?>(null)
        private set

    private val todoWriteArgs = TodoWriteArgs(savedStateHandle)

    /**
     * Starts with a wrapper holding null, meaning no event yet; emitUiEvent replaces the value
     * with a new wrapper for each event.
     */
    private val _uiEvent = MutableStateFlow(EventWrapper<UiEvent>(null))
    val uiEvent = _uiEvent.asStateFlow()

    /**
     * Goes Idle to Saving or Removing, then to Saved, SavedWithNoEndDate or Removed on success, or
     * back to Idle on failure; Canceled is set when the screen is left without saving.
     */
    private val _dataProcessState = MutableStateFlow<TodoDataProcessState>(TodoDataProcessState.Idle)
    val dataProcessState = _dataProcessState.asStateFlow()

    /**
     * The single source of truth: Loading until the initial fetch finishes, then Loaded or
     * NotFound; NotFound can also replace a Loaded state if the color flow fails.
     */
    private val _domainState = MutableStateFlow<TodoWriteDomainState>(TodoWriteDomainState.Loading)
    val domainState = _domainState.asStateFlow()

    /**
     * Loading and NotFound states are filtered out, so this keeps the last Loaded-derived value or
     * the default; WhileSubscribed(5_000) keeps the upstream running for five seconds after the
     * last collector leaves.
     */
    val todoScreenState = _domainState.filterIsInstance<TodoWriteDomainState.Loaded>().mapLatest {
        it.toTodoScreenState()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), TodoScreenState())

    val notificationScreenState = _domainState.filterIsInstance<TodoWriteDomainState.Loaded>().mapLatest {
        it.toNotificationScreenState()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), NotificationScreenState())

    val repetitionScreenState = _domainState.filterIsInstance<TodoWriteDomainState.Loaded>().mapLatest {
        it.toRepetitionScreenState()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), RepetitionScreenState())

    /**
     * Stays an empty list until the first Loaded state arrives.
     */
    val todoGroupUiModels = _domainState.filterIsInstance<TodoWriteDomainState.Loaded>().mapLatest {
        it.toTodoGroupUiModels()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val categoryColorScreenStateList = getCategoryColorsFlow.observeCategoryColors()
        .map { colors -> colors.map { it.toCategoryColorScreenState() } }
        .catch {
            Timber.w(it)
            setNotFound(
                TodoWriteDomainState.NotFound(
                    NotFoundedTodoDomainModel.CategoryColor,
                ),
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * 10000 is the fallback length until the setting is read.
     */
    private val _descriptionMaxLength = MutableStateFlow(10000)

    // 수집이 시작되면 설정값으로 갱신
    val descriptionMaxLength = _descriptionMaxLength.onStart {
        // Runs when collection of the upstream starts and replaces the fallback with the stored
        // setting.
        _descriptionMaxLength.update { settingRepository.getDescriptionMaxLength() }
    }.stateInViewModel(
        this,
        10000,
    )

    /**
     * Overwrites whatever state is current, including an already Loaded one.
     */
    private fun setNotFound(notFound: TodoWriteDomainState.NotFound) {
        _domainState.value = notFound
    }

    /**
     * The fetch starts as soon as the ViewModel is created, so domainState leaves Loading without
     * any call from the UI.
     */
    init {
        fetchTodoDomainModels()
    }

    /**
     * Used as the dismiss handler of every dialog and at the start of each confirm handler, so
     * closing a dialog always returns focus to the editor.
     */
    private fun dismissDialogAndScrollToLast() {
        setDialog(null)
        emitUiEvent(UiEvent.ShowKeyboardAndScrollToLast)
    }

    /**
     * Any Error result, converted by getOrThrow, or any thrown exception puts the state back to
     * Idle and is only logged, so the user can press save again.
     */
    private suspend fun updateTodo(todoWriteDomainModel: TodoWriteDomainState.Loaded) {
        try {
            setDataProcessState(TodoDataProcessState.Saving)
            updateTodo.update(
                model = todoWriteDomainModel.todoDomainModel,
                notificationModel = todoWriteDomainModel.notificationModel,
                repetitionModel = todoWriteDomainModel.repetitionModel,
            ).getOrThrow()
            setSaved(todoWriteDomainModel.todoDomainModel.endDate != null)
        } catch (e: Exception) {
            setDataProcessState(TodoDataProcessState.Idle)
            Timber.e(e)
        }
    }

    private suspend fun addTodo(todoWriteDomainModel: TodoWriteDomainState.Loaded) {
        try {
            setDataProcessState(TodoDataProcessState.Saving)
            addTodo.addTodo(
                todoDomainModel = todoWriteDomainModel.todoDomainModel,
                notificationModel = todoWriteDomainModel.notificationModel,
                repetitionModel = todoWriteDomainModel.repetitionModel,
            ).getOrThrow()
            setSaved(todoWriteDomainModel.todoDomainModel.endDate != null)
        } catch (e: Exception) {
            setDataProcessState(TodoDataProcessState.Idle)
            Timber.e(e)
        }
    }

    private fun setDataProcessState(newState: TodoDataProcessState) {
        _dataProcessState.value = newState
    }

    private fun setSaved(hasEndDate: Boolean) {
        if (hasEndDate) {
            setDataProcessState(TodoDataProcessState.Saved)
        } else {
            setDataProcessState(
                TodoDataProcessState.SavedWithNoEndDate(
                    R.string.toast_msg_termless_todo_saved,
                ),
            )
        }
    }

    /**
     * Any exception thrown by block or by getOrThrow is logged as a warning and turned into null,
     * so callers treat null as failure.
     */
    private suspend fun <T> fetchDomainModel(
        block: suspend () -> Result<T>,
    ): T? = try {
        block().getOrThrow()
    } catch (e: Exception) {
        Timber.w(e)
        null
    }

    private fun fetchTodoDomainModels() = viewModelScope.launch {
        val todoCalendarResource = fetchDomainModel { getTodoCalendarResource(Unit) } ?: run {
            setNotFound(TodoWriteDomainState.NotFound(NotFoundedTodoDomainModel.TodoCalendar))
            return@launch
        }

        val todoGroupResources = fetchDomainModel { getTodoGroupResources(Unit) } ?: run {
            setNotFound(TodoWriteDomainState.NotFound(NotFoundedTodoDomainModel.TodoGroup))
            return@launch
        }

        if (todoWriteArgs.todoId == -1L) {
            setLoaded(todoCalendarResource, todoGroupResources)
        } else {
            loadDomainModels(todoCalendarResource, todoGroupResources)
        }
    }

    private fun findTodo(calendarId: Int, todoId: Long): Result<TodoDomainModel> =
        try {
            val todo = todoRepository.findTodo(calendarId, todoId)
                ?: throw NoSuchElementException("Todo Not Found Exception")
            Result.Success(todo)
        } catch (e: Exception) {
            Result.Error(e)
        }

    /**
     * A null notification is a valid Success result; only exceptions become Error.
     */
    private fun getNotification(todoId: Long): Result<TodoNotificationDomainModel?> =
        try {
            Result.Success(todoRepository.getNotification(todoId))
        } catch (e: Exception) {
            Result.Error(e)
        }

    private fun getRepetition(todoId: Long): Result<TodoRepetitionDomainModel?> =
        try {
            Result.Success(todoRepository.getRepetition(todoId))
        } catch (e: Exception) {
            Result.Error(e)
        }

    /**
     * Called from the delete confirm dialog; it does nothing unless the state is Loaded, and a
     * failure returns to Idle so the screen stays usable.
     */
    @VisibleForTesting
    fun deleteTodo(): Job = viewModelScope.launch {
        val domainState = _domainState.value as? TodoWriteDomainState.Loaded ?: return@launch
        try {
            setDataProcessState(TodoDataProcessState.Removing)

            deleteTodo.deleteTodo(
                todoId = domainState.todoDomainModel.todoId,
            ).getOrThrow()
            setDataProcessState(TodoDataProcessState.Removed)
        } catch (e: Exception) {
            setDataProcessState(TodoDataProcessState.Idle)
            Timber.e(e)
        }
    }

    /**
     * The checks run in order and the first one that fails shows its own feedback and returns
     * false: offline, then not authenticated, then a login in progress, then no sync yet.
     */
    private fun checkNetworkAndLogin(): Boolean {
        return when {
            // The offline dialog has only a confirm button, which just closes it.
            isOffline.value -> {
                showDialog(
                    title = UiText.StringResource(R.string.disconnect_network_title),
                    message = UiText.StringResource(R.string.disconnect_network_message),
                    hasDismissButton = false,
                    onConfirmClick = ::dismissDialogAndScrollToLast,
                )
                false
            }

            // Confirming this dialog closes it and also asks the UI to start the login screen.
            !AuthHelper.getAuth().isAuthenticated -> {
                showDialog(
                    title = UiText.StringResource(R.string.login_failed_title),
                    message = UiText.StringResource(R.string.login_failed_message),
                    hasDismissButton = true,
                    onConfirmClick = {
                        dismissDialogAndScrollToLast()
                        emitUiEvent(UiEvent.StartLoginActivity)
                    },
                )
                false
            }

            // A login that is still starting only produces a snackbar; no dialog is shown.
            AuthHelper.getAuth().loginState == Account.AccountState.ACCOUNT_LOGIN_STARTING -> {
                snackbarManager.showMessage(R.string.login_on_going)
                false
            }

            // A blank last sync time (no sync yet) blocks writing with a sync message.
            settingRepository.getLastSyncTimeText().isBlank() -> {
                snackbarManager.showMessage(R.string.sync_no_starts_to_write_normal)
                false
            }

            else -> true
        }
    }

    private fun emitUiEvent(event: UiEvent) {
        _uiEvent.value = EventWrapper(event)
    }

    private fun setDialog(uiState: DialogState.Normal?) {
        dialogState = uiState
    }

    private fun toZonedDateTimeNextDay(
        newEndDate: LocalDate?,
        notificationDateTime: ZonedDateTime?,
    ): ZonedDateTime? {
        if (newEndDate == null || notificationDateTime == null) return null
        val notificationDate = notificationDateTime.toLocalDate()
        return if (notificationDate == newEndDate.minusDays(1) || notificationDate == newEndDate.minusDays(7)) {
            notificationDateTime
        } else {
            newEndDate.toZonedDateTime(notificationDateTime.toLocalTime())
        }
    }

    private fun shiftDateForNotification(
        originalEndDate: LocalDate?,
        updatedEndDate: LocalDate,
        notificationDateTime: ZonedDateTime?,
    ): ZonedDateTime? {
        if (originalEndDate == null || notificationDateTime == null) return null
        val notificationDate = notificationDateTime.toLocalDate()
        return when (notificationDate) {
            originalEndDate.minusDays(7) -> {
                updatedEndDate.minusDays(7)
            }

            originalEndDate.minusDays(1) -> {
                updatedEndDate.minusDays(1)
            }

            else -> {
                updatedEndDate
            }
        }.toZonedDateTime(notificationDateTime.toLocalTime())
    }

    /**
     * Only invalid when both dates exist and the completion date falls after the repeat end, e.g.,
     * end date the 15th with repeat end the 10th; if either date is missing, saving is allowed.
     */
    private fun isCompleteDateInvalid(domainState: TodoWriteDomainState.Loaded): Boolean {
        val endDate = domainState.todoDomainModel.endDate ?: return false
        val repeatEndDate = domainState.todoDomainModel.repeatEndDate ?: return false
        return endDate > repeatEndDate
    }

    private fun isExternalSyncing(domainState: TodoWriteDomainState.Loaded): Boolean =
        domainState.todoDomainModel.todoId != -1L && domainState.todoDomainModel.todoServerId.isEmpty()

    /**
     * Whitespace-only content counts as empty, in line with the trim applied on save.
     */
    private fun isContentEmpty(domainState: TodoWriteDomainState.Loaded): Boolean =
        domainState.todoDomainModel.todoContent.isBlank()

    /**
     * 새 일정일 경우
     */
    private fun setLoaded(
        calendarResource: TodoCalendarResource,
        todoGroupResources: List<TodoGroupResource>,
    ) {
        _domainState.value = TodoWriteDomainState.Loaded(
            todoGroupResources = todoGroupResources,
            notificationModel = null,
            repetitionModel = null,
            todoDomainModel = TodoDomainModel.create(
                calendarId = calendarResource.todoCalendarId,
                calendarColorId = calendarResource.categoryColorId,
                selectedDate = todoWriteArgs.selectedDate,
                todoContent = todoWriteArgs.todoContent,
                todoDescription = todoWriteArgs.todoDescription,
            ),
            editState = TodoWriteEditState.Edit,
        )
    }

    /**
     * 기존 일정일 경우
     */
    private suspend fun loadDomainModels(
        calendarResource: TodoCalendarResource,
        todoGroupResources: List<TodoGroupResource>,
    ) {
        val todoDomainModel = fetchDomainModel {
            findTodo(calendarResource.categoryColorId, todoWriteArgs.todoId)
        } ?: run {
            setNotFound(TodoWriteDomainState.NotFound(NotFoundedTodoDomainModel.Todo))
            return
        }

        // notification / repetition 데이터 패치 - 실패하면 null로 진행
        val todoNotificationDomainModel = fetchDomainModel { getNotification(todoDomainModel.todoId) }
        val todoRepetitionDomainModel = fetchDomainModel { getRepetition(todoDomainModel.todoId) }

        // No editState is given here, so the Loaded default applies until the first edit goes
        // through setLoadedState.
        _domainState.value = TodoWriteDomainState.Loaded(
            todoDomainModel = todoDomainModel,
            notificationModel = todoNotificationDomainModel,
            repetitionModel = todoRepetitionDomainModel,
            todoGroupResources = todoGroupResources,
        )
    }

    /**
     * One-shot requests to the UI, delivered through uiEvent.
     */
    sealed interface UiEvent {
        object StartLoginActivity : UiEvent
        object HideSheetAndFinish : UiEvent
        object ShowKeyboardAndScrollToLast : UiEvent
    }

    /**
     * A null message becomes empty text, and the dismiss action of every dialog built here is
     * dismissDialogAndScrollToLast.
     */
    private fun showDialog(
        title: UiText? = null,
        message: UiText?,
        hasDismissButton: Boolean = true,
        onConfirmClick: () -> Unit,
    ) {
        setDialog(
            DialogState.Normal(
                title = title,
                message = message ?: UiText.empty(),
                hasDismissButton = hasDismissButton,
                onConfirmClick = onConfirmClick,
                onDismissClick = ::dismissDialogAndScrollToLast,
            ),
        )
    }

    /**
     * Discard confirmation: confirming closes the sheet and marks the process Canceled without
     * saving.
     */
    private fun showDeleteConfirm() {
        showDialog(
            message = UiText.StringResource(R.string.alert_delete_contents),
            hasDismissButton = true,
            onConfirmClick = {
                dismissDialogAndScrollToLast()
                emitUiEvent(UiEvent.HideSheetAndFinish)
                setDataProcessState(TodoDataProcessState.Canceled)
            },
        )
    }

    fun onBackPressed() {
        val value = domainState.value
        if (value !is TodoWriteDomainState.Loaded) {
            emitUiEvent(UiEvent.HideSheetAndFinish)
            setDataProcessState(TodoDataProcessState.Canceled)
            return
        }

        if (value.todoDomainModel.hasTodoId) {
            if (value.editState != TodoWriteEditState.Edit) {
                emitUiEvent(UiEvent.HideSheetAndFinish)
                setDataProcessState(TodoDataProcessState.Canceled)
            } else {
                showDeleteConfirm()
            }
        } else if (value.todoDomainModel.todoContent.isEmpty()) {
            emitUiEvent(UiEvent.HideSheetAndFinish)
            setDataProcessState(TodoDataProcessState.Canceled)
        } else {
            showDeleteConfirm()
        }
    }

    fun resetDate() {
        val value = domainState.value as? TodoWriteDomainState.Loaded ?: return

        if (!value.todoDomainModel.hasTodoId) {
            setEndDate(LocalDateSupport.today())
        } else {
            setEndDate(todoWriteArgs.selectedDate)
        }
    }

    /**
     * Like the other setters, this marks the state as edited through setLoadedState even if the
     * color is unchanged.
     */
    fun setColorId(newColorId: Int) {
        val value = domainState.value as? TodoWriteDomainState.Loaded ?: return
        setLoadedState(
            value.copy(
                todoDomainModel = value.todoDomainModel.copy(colorId = newColorId),
            ),
        )
    }

    fun setContent(content: String) {
        val value = domainState.value as? TodoWriteDomainState.Loaded ?: return
        if (content == value.todoDomainModel.todoContent) return
        setLoadedState(
            value.copy(
                todoDomainModel = value.todoDomainModel.copy(
                    todoContent = content,
                ),
            ),
        )
    }

    /**
     * Same no-op guard as setContent, for the same reason.
     */
    fun setDescription(description: String) {
        val value = domainState.value as? TodoWriteDomainState.Loaded ?: return
        if (description == value.todoDomainModel.todoDescription) return
        setLoadedState(
            value.copy(
                todoDomainModel = value.todoDomainModel.copy(
                    todoDescription = description,
                ),
            ),
        )
    }

    /**
     * Clearing the date also drops the notification and repetition. A new date shifts the
     * notification only when a repetition exists; otherwise the notification is kept as it is. An
     * unchanged date does nothing.
     */
    fun setEndDate(newDate: LocalDate?) {
        val value = domainState.value as? TodoWriteDomainState.Loaded ?: return
        if (newDate == value.todoDomainModel.endDate) return
        val newTodo = value.todoDomainModel.copy(endDate = newDate)
        val newNotification = when (newDate) {
            null -> {
                null
            }
            else -> {
                // When shiftDateForNotification gets a null old end date, the copied notification
                // keeps its model but loses its schedule time.
                if (value.repetitionModel != null) {
                    value.notificationModel?.copy(
                        scheduleTime = shiftDateForNotification(
                            originalEndDate = value.todoDomainModel.endDate,
                            updatedEndDate = newDate,
                            notificationDateTime = value.notificationModel?.scheduleTime,
                        ),
                    )
                } else {
                    value.notificationModel
                }
            }
        }
        val newRepetition = if (newDate != null) {
            value.repetitionModel
        } else {
            null
        }
        setLoadedState(
            value.copy(
                todoDomainModel = newTodo,
                notificationModel = newNotification,
                repetitionModel = newRepetition,
            ),
        )
    }

    /**
     * Replaces only the importance; other fields are untouched.
     */
    fun setImportantType(importantType: TodoImportantType) {
        val value = domainState.value as? TodoWriteDomainState.Loaded ?: return
        setLoadedState(
            value.copy(
                todoDomainModel = value.todoDomainModel.copy(importantType = importantType),
            ),
        )
    }

    /**
     * Mail maps to EMAIL and every other type to POPUP. A null selectedDateTime leaves the
     * notification model in place with a null schedule time. The existing model is copied when
     * present so its other fields survive, and a new model is created otherwise.
     */
    fun setNotification(notificationType: NotificationType, selectedDateTime: LocalDateTime?) {
        val value = domainState.value as? TodoWriteDomainState.Loaded ?: return
        val beforeModel = value.notificationModel
        val notificationTime = selectedDateTime?.let { ZonedDateTimeSupport.atZone(it) }
        val actionType = if (notificationType == NotificationType.Mail) {
            NotificationActionType.EMAIL
        } else {
            NotificationActionType.POPUP
        }
        val newNotification = beforeModel?.copy(
            todoId = value.todoDomainModel.todoId,
            scheduleTime = notificationTime,
            actionType = actionType,
        ) ?: TodoNotificationDomainModel(
            todoId = value.todoDomainModel.todoId,
            scheduleTime = notificationTime,
            actionType = actionType,
        )
        setLoadedState(
            value.copy(
                notificationModel = newNotification,
            ),
        )
    }

    fun setTodoGroupId(groupId: Long) {
        val value = domainState.value as? TodoWriteDomainState.Loaded ?: return
        setLoadedState(
            value.copy(
                todoDomainModel = value.todoDomainModel.copy(todoGroupServerId = groupId),
            ),
        )
    }

    /**
     * A null repeatInfo clears the repetition and the notification and sets the type to NONE with
     * no repeat end date. A non-null one keeps the notification if a repetition already existed,
     * and otherwise realigns it with toZonedDateTimeNextDay.
     */
    fun setRepeatInfo(repeatInfo: TodoRepeatInfo?) {
        val domainState = domainState.value as? TodoWriteDomainState.Loaded ?: return
        val newNotification = if (repeatInfo != null) {
            if (domainState.repetitionModel != null) {
                domainState.notificationModel
            } else {
                domainState.notificationModel?.let {
                    it.copy(
                        scheduleTime = toZonedDateTimeNextDay(
                            newEndDate = domainState.todoDomainModel.endDate,
                            notificationDateTime = it.scheduleTime,
                        ),
                    )
                }
            }
        } else {
            null
        }
        // The rule text is trimmed before storing; if toRRule yields null, the repetition is null
        // even though the type becomes REPEAT.
        val newRepetition = repeatInfo?.toRRule()?.let {
            TodoRepetitionDomainModel(
                todoId = domainState.todoDomainModel.todoId,
                rrule = it.toString().trim(),
            )
        }
        val repeatEndDate = repeatInfo?.repeatEndDate
        val repeatCompositionType = if (repeatInfo == null) {
            RepeatCompositionType.NONE
        } else {
            RepeatCompositionType.REPEAT
        }
        setLoadedState(
            domainState.copy(
                todoDomainModel = domainState.todoDomainModel.copy(
                    repeatCompositionType = repeatCompositionType,
                    repeatEndDate = repeatEndDate,
                ),
                notificationModel = newNotification,
                repetitionModel = newRepetition,
            ),
        )
    }

    /**
     * The confirm dialog is shown only after the network and login checks pass, and deletion
     * itself starts only on confirm.
     */
    fun onDeleteClick() {
        if (!checkNetworkAndLogin()) return
        showDialog(
            title = UiText.StringResource(
                resId = R.string.btn_remove_schedule,
            ),
            message = UiText.StringResourceWithStringResourceArguments(
                R.string.delete_confirm_msg,
                R.string.todo,
            ),
            hasDismissButton = true,
            onConfirmClick = {
                dismissDialogAndScrollToLast()
                deleteTodo()
            },
        )
    }

    /**
     * Checks run in order: network and login, a Loaded state, non-blank content, finished external
     * sync, then date order; only the first failing rule shows a snackbar.
     */
    fun onSaveClick() {
        if (!checkNetworkAndLogin()) return
        val domainState = domainState.value as? TodoWriteDomainState.Loaded ?: return
        when {
            isContentEmpty(domainState) -> {
                snackbarManager.showMessage(R.string.todo_alert_empty_content)
            }

            isExternalSyncing(domainState) -> {
                snackbarManager.showMessage(R.string.external_account_syncing_wait)
            }

            isCompleteDateInvalid(domainState) -> {
                snackbarManager.showMessage(R.string.invalid_repeat_end_than_complete_date)
            }

            else -> {
                // Content and description are trimmed only in the copy that is saved; the visible
                // domain state keeps the untrimmed text.
                val newTodoDomainState = domainState.copy(
                    todoDomainModel = domainState.todoDomainModel.copy(
                        todoContent = domainState.todoDomainModel.todoContent.trim(),
                        todoDescription = domainState.todoDomainModel.todoDescription.trim(),
                    ),
                )
                addOrUpdateTodo(newTodoDomainState)
            }
        }
    }

    private fun addOrUpdateTodo(domainState: TodoWriteDomainState.Loaded) = viewModelScope.launch {
        if (!domainState.todoDomainModel.hasTodoId) {
            addTodo(domainState)
        } else {
            updateTodo(domainState)
        }
    }

    private fun setLoadedState(loadedState: TodoWriteDomainState.Loaded) {
        _domainState.value = loadedState.copy(
            editState = TodoWriteEditState.Edit,
        )
    }

    /**
     * Clears queued snackbar messages when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        snackbarManager.clear()
    }
}
