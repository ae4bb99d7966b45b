/*
 * Builds the step that applies a loaded triple to the view model: it stores the paging data, then
 * replaces the UI state with Success.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeUiState
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.toSortOrderUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal fun TodoHomeViewModelInitUpdate(
    viewModel: TodoHomeViewModel,
): suspend (Triple<List<TodoGroupUiModel>, PagingData<TodoUiModel>, TodoSortOrder>) -> Unit =
    { triple: Triple<List<TodoGroupUiModel>, PagingData<TodoUiModel>, TodoSortOrder> ->
        val (groups, pagingData, sortOrder) = triple

        viewModel.todoPagingData.value = pagingData

        @Suppress("UNCHECKED_CAST")
        (viewModel.uiState as MutableStateFlow<TodoHomeUiState>).update {
            // This replaces whatever the current state is, Loading or an earlier Success, with a
            // new Success built from this triple's groups and sort order.
            TodoHomeUiState.Success(
                groups,
                sortOrder.toSortOrderUiModel(),
                viewModel.todoPagingData,
            )
        }
    }
