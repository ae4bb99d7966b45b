package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.paging.PagingData
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import kotlinx.coroutines.flow.Flow

sealed interface TodoHomeUiState {
    object Loading : TodoHomeUiState

    data class Success(
        val todoGroups: List<TodoGroupUiModel>,
        val todoSortOrder: TodoSortOrderUiModel,
        val todoPagingData: Flow<PagingData<TodoUiModel>>,
    ) : TodoHomeUiState
}

/**
 * Every state other than Success maps to Loading, so callers always get a sort order without
 * checking the state first.
 */
internal val TodoHomeUiState.sortOrder: TodoSortOrderUiModel
    get() = when (this) {
        is TodoHomeUiState.Success -> todoSortOrder
        else -> TodoSortOrderUiModel.Loading
    }

/**
 * Loading becomes a Success with no groups yet whose todos come from [todoPagingData]; a Success
 * is returned as it is.
 */
internal fun TodoHomeUiState.toSuccess(
    todoPagingData: Flow<PagingData<TodoUiModel>>,
): TodoHomeUiState.Success = when (this) {
    is TodoHomeUiState.Success -> this
    else -> TodoHomeUiState.Success(emptyList(), TodoSortOrderUiModel.Loading, todoPagingData)
}

internal fun TodoHomeUiState.Success.copyWithGroupsAndSortOrder(
    groups: List<TodoGroupUiModel>,
    sortOrder: TodoSortOrderUiModel,
): TodoHomeUiState.Success = copy(todoGroups = groups, todoSortOrder = sortOrder)

/**
 * Only a Success takes the new groups; Loading stays as it is.
 */
internal fun TodoHomeUiState.copyWithGroups(groups: List<TodoGroupUiModel>): TodoHomeUiState = when (this) {
    is TodoHomeUiState.Success -> copy(todoGroups = groups)
    else -> this
}
