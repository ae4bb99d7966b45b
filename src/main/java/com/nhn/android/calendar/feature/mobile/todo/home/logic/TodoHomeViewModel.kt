package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.common.usecase.getOrThrow
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.mobile.domain.todo.exception.ExceedTodoGroupLimitException
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.CreateTodoGroupWithSyncUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.DeleteTodoUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.GenerateNewTodoGroupNameUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.GetFlowableTodoGroupsUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.ToggleTodoCompleteUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.UpdateTodoImportantUseCase
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.core.mobile.ui.model.todo.toGroupUiModel
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.feature.mobile.todo.home.R
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeUiState
import com.nhn.android.calendar.feature.mobile.todo.home.ui.copyWithGroups
import com.nhn.android.calendar.feature.mobile.todo.home.ui.copyWithGroupsAndSortOrder
import com.nhn.android.calendar.feature.mobile.todo.home.ui.toSuccess
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoRemoveState
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoSortOrderUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.sortOrder
import com.nhn.android.calendar.feature.mobile.todo.home.ui.toTodoSortOrder
import com.nhn.android.calendar.feature.mobile.todo.home.ui.toSortOrderUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.toTodoUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.annotations.VisibleForTesting
import timber.log.Timber

@HiltViewModel
class TodoHomeViewModel @Inject constructor(
    private val settingRepository: SettingRepository,
    private val todoRepository: TodoRepository,
    private val getFlowableTodoGroups: GetFlowableTodoGroupsUseCase,
    private val generateNewTodoGroupName: GenerateNewTodoGroupNameUseCase,
    private val createTodoGroupWithSyncUseCase: CreateTodoGroupWithSyncUseCase,
    private val toggleTodoComplete: ToggleTodoCompleteUseCase,
    private val updateTodoImportant: UpdateTodoImportantUseCase,
    private val deleteTodoUseCase: DeleteTodoUseCase,
    private val coachMarkPreferences: CoachMarkPreferences,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Raised after removeTodo succeeds, or when toggle or importance results report no sync.
     * Nothing in this class lowers it except an explicit setShouldRefresh(false).
     */
    private var shouldRefresh: Boolean = false
    /**
     * Holds the current groups collection so that a later fetchTodoGroups call cancels the
     * previous one.
     */
    private var todoGroupsJob: Job? = null
    /**
     * Stays null until fetchTodoPagingData is first called. While it is null, init's combined
     * collector is the only source that pushes paging data.
     */
    private var todoPagingJob: Job? = null
    /**
     * Starts as empty paging data, so the list shows nothing until the first page arrives.
     */
    private val todoPagingData = MutableStateFlow<PagingData<TodoUiModel>>(PagingData.empty())
    private val uiState = MutableStateFlow<TodoHomeUiState>(TodoHomeUiState.Loading)

    private val mutableGroupName = MutableStateFlow("")
    val groupName = mutableGroupName.asStateFlow()

    private val mutableRemoveState = MutableStateFlow<TodoRemoveState>(TodoRemoveState.Wait)
    val removeState = mutableRemoveState.asStateFlow()

    /**
     * Read once from preferences when the ViewModel is built. dismissCoachMark is the only call
     * here that changes it afterwards.
     */
    private val mutableCoachMarkVisible = MutableStateFlow(coachMarkPreferences.isNeedToTodoHomeCoachMark())

    val coachMarkVisible = mutableCoachMarkVisible.asStateFlow()

    val snackbarManager = SnackbarManager()

    init {
        // Production always starts from today's date; tests can call init directly with another
        // date.
        init(LocalDateSupport.today())
    }

    private fun buildTodoGroupUiModelFlow(): Flow<List<TodoGroupUiModel>> {
        return getFlowableTodoGroups
            .observeTodoGroups()
            .map { groups -> groups.map { it.toGroupUiModel() } }
    }

    /**
     * The defaults are group -1, REGISTRATION order and today. The date default is evaluated on
     * every call. cachedIn keeps loaded pages in viewModelScope, so collecting the flow again does
     * not restart loading.
     */
    private fun getFlowableUiModelPagingData(
        groupId: Long = -1L,
        order: TodoSortOrder = TodoSortOrder.REGISTRATION,
        date: LocalDate? = LocalDateSupport.today(),
    ) = todoRepository
        .observePagedTodos(groupId, order, date)
        .map { pagingData -> pagingData.map(::convertToUiModel) }
        .cachedIn(viewModelScope)

    private suspend fun convertToUiModel(model: TodoDomainModel): TodoUiModel {
        return model.toTodoUiModel()
    }

    /**
     * Any exception falls back to REGISTRATION, so init always has an order to start with.
     */
    private suspend fun getTodoSortOrder() = withContext(ioDispatcher) {
        try {
            settingRepository.getTodoSortOrder()
        } catch (e: Exception) {
            TodoSortOrder.REGISTRATION
        }
    }

    /**
     * A failed write is only logged. updateSortOrder still updates the UI afterwards, so the shown
     * order can differ from the stored one.
     */
    private suspend fun setTodoSortOrder(order: TodoSortOrder) = withContext(ioDispatcher) {
        runCatching {
            settingRepository.setTodoSortOrder(order)
        }.run {
            onFailure {
                Timber.tag("TodoHomeViewModel").d(it)
            }
        }
    }

    /**
     * Wraps the repository call in a Result on the IO dispatcher, so exceptions come back as
     * Result.Error instead of propagating.
     */
    private suspend fun deleteCompleteTodosWithSync(
        groupId: Long,
        date: LocalDate?,
    ): Result<Unit> = withContext(ioDispatcher) {
        try {
            todoRepository.rescheduleTodo(groupId, date)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * distinctUntilChanged skips state copies when an equal group list is emitted again. Only the
     * group list in uiState is touched.
     */
    private fun fetchTodoGroups() = viewModelScope.launch {
        buildTodoGroupUiModelFlow()
            .distinctUntilChanged()
            .collectLatest { groups ->
                uiState.getAndUpdate { it.copyWithGroups(groups) }
            }
    }.also { job ->
        todoGroupsJob?.cancel()
        todoGroupsJob = job
    }

    fun fetchTodoPagingData(
        groupId: Long,
        date: LocalDate?,
    ) = viewModelScope.launch {
        // Takes the sort order currently held in uiState. Calling this after updateSortOrder
        // therefore loads the list in the new order.
        val order = uiState.value.sortOrder.toTodoSortOrder()
        getFlowableUiModelPagingData(groupId, order, date)
            .collectLatest {
                // Emits into the shared flow that the Success state already references, instead of
                // replacing the state.
                todoPagingData.emit(it)
            }
    }.also { job ->
        todoPagingJob?.cancel()
        todoPagingJob = job
    }

    fun dismissCoachMark() {
        // Persists the dismissal first, so the coach mark stays hidden on later launches as well.
        coachMarkPreferences.setNeedToTodoHomeCoachMark(false)
        mutableCoachMarkVisible.update { false }
    }

    fun generateTodoGroupName(todoGroupNamePrefix: String) = viewModelScope.launch {
        try {
            // getOrThrow turns an error result into an exception. Only the group-limit exception
            // is handled here, and it is shown as a snackbar.
            val groupName = generateNewTodoGroupName(todoGroupNamePrefix).getOrThrow()
            mutableGroupName.update { groupName }
        } catch (e: ExceedTodoGroupLimitException) {
            snackbarManager.showMessage(
                messageResId = R.string.exceed_create_todo_group,
            )
        }
    }

    fun getShouldRefresh(): Boolean = shouldRefresh

    fun getUiState(): StateFlow<TodoHomeUiState> = uiState

    @VisibleForTesting
    fun init(date: LocalDate?) {
        // Loads the sort order before combining, so the first page is already queried in the
        // stored order. combine emits only after both the groups and the paging flow have produced
        // a value.
        viewModelScope.launch {
            val order = getTodoSortOrder()
            combine(
                buildTodoGroupUiModelFlow(),
                getFlowableUiModelPagingData(
                    order = order,
                    date = date,
                ),
                transform = { groups, uiPaging ->
                    Triple(
                        groups,
                        uiPaging,
                        order.toSortOrderUiModel(),
                    )
                },
            )
                .collectLatest {
                    val (groups, todos, order) = it
                    // After fetchTodoPagingData has run, new group emissions no longer overwrite
                    // the list chosen for a specific group or date.
                    if (todoPagingJob == null) {
                        todoPagingData.emit(todos)
                    }
                    // Only the Loading-to-Success transition applies the sort order captured at
                    // start. Later emissions update groups only, so a sort chosen through
                    // updateSortOrder is not reset. For example, the first emission with a stored
                    // REGISTRATION order yields Success with those groups and that order mapped to
                    // its UI model.
                    uiState.update { state ->
                        if (state is TodoHomeUiState.Loading) {
                            state
                                .toSuccess(todoPagingData)
                                .copyWithGroupsAndSortOrder(groups, order)
                        } else {
                            state.copyWithGroups(groups)
                        }
                    }
                }
        }
    }

    fun resetRemoveState() {
        // Returns to Wait so a consumed Success or Failed result is not handled twice.
        mutableRemoveState.update { TodoRemoveState.Wait }
    }

    fun removeCompleteTodos(
        groupId: Long,
        date: LocalDate?,
    ) = viewModelScope.launch {
        // Moves through Progress, then Success or Failed. An error Result is rethrown by
        // getOrThrow and stored in Failed together with its exception.
        mutableRemoveState.update { TodoRemoveState.Progress }
        try {
            deleteCompleteTodosWithSync(groupId, date).getOrThrow()
            mutableRemoveState.update { TodoRemoveState.Success }
        } catch (throwable: Exception) {
            Timber.tag("TodoHomeViewMode.removeCompleteTodos").w(throwable)
            mutableRemoveState.update { TodoRemoveState.Failed(throwable) }
        }
    }

    /**
     * On success shouldRefresh is raised, so leaving the screen syncs. On failure the error is
     * only logged.
     */
    fun removeTodo(todoId: Long) = viewModelScope.launch {
        try {
            // The second argument is passed exactly as shown. Any error result is rethrown and
            // then only logged by the catch below.
            deleteTodoUseCase.deleteTodo(todoId, false).getOrThrow()
            setShouldRefresh(true)
        } catch (throwable: Exception) {
            Timber.tag("TodoHomeViewMode.DeleteTodoUseCase").w(throwable)
        }
    }

    fun setShouldRefresh(shouldRefresh: Boolean) {
        this.shouldRefresh = shouldRefresh
    }

    fun toggleComplete(
        todoUiModel: TodoUiModel.Item,
        refresh: () -> Unit,
    ) = viewModelScope.launch {
        // Passes the item's current completion and repeat flags. When getOrNull yields null,
        // neither the refresh callback nor the flag update runs.
        toggleTodoComplete
            .toggle(todoUiModel.todoId, todoUiModel.isRepeat, todoUiModel.isCompleted)
            .getOrNull()
            ?.let {
                refresh()
                // Only results marked as done without sync raise shouldRefresh.
                if (it.isWithoutSync) {
                    setShouldRefresh(true)
                }
            }
    }

    fun updateImportant(
        todoUiModel: TodoUiModel.Item,
        refresh: () -> Unit,
    ) = viewModelScope.launch {
        // Sends the item's current importance type. The use case derives the new value from it.
        val important = todoUiModel.importantType
        // Follows the same pattern as toggleComplete: refresh on success, and set the flag only
        // when the result was not synced.
        updateTodoImportant
            .update(todoUiModel.todoId, todoUiModel.isRepeat, important)
            .getOrNull()
            ?.let {
                refresh()
                if (it.isNotWithSync()) {
                    setShouldRefresh(true)
                }
            }
    }

    fun updateSortOrder(sortOrder: TodoSortOrderUiModel) = viewModelScope.launch {
        val order = sortOrder.toTodoSortOrder()
        // Persists the order before touching state. The paged list is not reloaded here.
        setTodoSortOrder(order)
        uiState.update {
            // In any state other than Success, the state is left unchanged even though the order
            // was already persisted.
            if (it is TodoHomeUiState.Success) {
                it.copy(todoSortOrder = sortOrder)
            } else {
                it
            }
        }
    }

    fun clearGroupName() {
        // Clears the name back to empty, as after a successful group creation.
        mutableGroupName.update { "" }
    }

    fun createTodoGroupWithSync(groupName: String) = viewModelScope.launch {
        try {
            // On success, the name is cleared and group collection is restarted through
            // fetchTodoGroups, which cancels the previous groups job.
            createTodoGroupWithSyncUseCase(groupName).getOrThrow()
            clearGroupName()
            fetchTodoGroups()
        } catch (e: ExceedTodoGroupLimitException) {
            // Only the group-limit exception is handled, and it shows the same snackbar as
            // generateTodoGroupName.
            snackbarManager.showMessage(
                messageResId = R.string.exceed_create_todo_group,
            )
        }
    }
}
