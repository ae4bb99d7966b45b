package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.getOrThrow
import com.nhn.android.calendar.core.mobile.domain.todo.exception.ExceedTodoGroupLimitException
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoCalendarRepository
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoGroupRepository
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.CreateTodoGroupWithSyncUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.GenerateNewTodoGroupNameUseCase
import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.TodoCalendarDetailArgs
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.TodoCalendarDetailUiModel
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.TodoCalendarDetailUiState
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.toTodoGroupUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class TodoDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val todoCalendarRepository: TodoCalendarRepository,
    private val todoGroupRepository: TodoGroupRepository,
    private val generateNewTodoGroupNameUseCase: GenerateNewTodoGroupNameUseCase,
    private val createTodoGroupWithSyncUseCase: CreateTodoGroupWithSyncUseCase,
) : ViewModel() {

    /**
     * Args are read once at construction, so the observed calendarId stays fixed for the
     * ViewModel's lifetime.
     */
    private val args = TodoCalendarDetailArgs(savedStateHandle)

    /**
     * Public so the UI can collect the messages posted by createTodoGroup and
     * generateNewTodoGroupName.
     */
    val snackbarManager = SnackbarManager()

    val uiState: StateFlow<TodoCalendarDetailUiState> = todoCalendarRepository.observeCalendar(args.calendarId)
        .combine(todoGroupRepository.observeGroups()) { calendar, groups ->
            if (calendar != null && groups.isNotEmpty()) {
                val uiModel = TodoCalendarDetailUiModel(
                    categoryColorId = calendar.categoryColorId,
                    todoGroupUiModels = groups.map(TodoGroupResource::toTodoGroupUiModel),
                )
                TodoCalendarDetailUiState.Success(uiModel)
            } else {
                Timber.w("할일 캘린더 혹은 할일 그룹이 DB에 없습니다. 할일 캘린더 : ${calendar?.todoCalendarId}, 할일 그룹 개수 : ${groups.size}")
                TodoCalendarDetailUiState.Failed
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = TodoCalendarDetailUiState.Loading,
        )

    /**
     * Null means no generated name is pending; clearGroupName sets it back to null.
     */
    private val mutableGroupName: MutableStateFlow<String?> = MutableStateFlow(null)
    val groupName: StateFlow<String?> = mutableGroupName.asStateFlow()

    fun clearGroupName() {
        mutableGroupName.value = null
    }

    fun createTodoGroup(groupName: String): Job = viewModelScope.launch {
        try {
            // getOrThrow turns a failed result into its exception; only
            // ExceedTodoGroupLimitException is caught here, so any other exception propagates out
            // of the launched job.
            createTodoGroupWithSyncUseCase(groupName).getOrThrow()
        } catch (e: ExceedTodoGroupLimitException) {
            snackbarManager.showMessage(R.string.exceed_create_todo_group)
        }
    }

    fun generateNewTodoGroupName(groupNamePrefix: String): Job = viewModelScope.launch {
        try {
            val createdGroupName = generateNewTodoGroupNameUseCase(groupNamePrefix).getOrThrow()
            // Set only on success, so after a limit error groupName keeps whatever value it had
            // before.
            mutableGroupName.value = createdGroupName
        } catch (e: ExceedTodoGroupLimitException) {
            snackbarManager.showMessage(R.string.exceed_create_todo_group)
        }
    }

    fun modifyTodoGroup(groupId: Long, groupName: String): Job = viewModelScope.launch {
        todoGroupRepository.renameGroup(groupId, groupName)
    }

    fun removeTodoGroup(groupId: Long): Job = viewModelScope.launch {
        todoGroupRepository.deleteGroup(groupId)
    }

    /**
     * Unlike the other mutators, this is not launched in a coroutine; it calls the repository
     * directly on the caller's thread.
     */
    fun updateTodoCalendar(setting: Int) {
        todoCalendarRepository.updateCalendarSetting(args.calendarId, setting)
    }
}
