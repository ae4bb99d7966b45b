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
