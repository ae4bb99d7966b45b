/*
 * Wraps a downstream collector so each triple of groups, paging data and sort order is checked
 * against the view model's current UI state before it is forwarded.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeUiState
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import kotlinx.coroutines.flow.FlowCollector

// Passes values on only while the screen is still in the loading state.
internal fun TodoHomeViewModelInitFilterCollector(
    collector: FlowCollector<Triple<List<TodoGroupUiModel>, PagingData<TodoUiModel>, TodoSortOrder>>,
    viewModel: TodoHomeViewModel,
) = FlowCollector { value: Triple<List<TodoGroupUiModel>, PagingData<TodoUiModel>, TodoSortOrder> ->
    if (viewModel.uiState.value is TodoHomeUiState.Loading) {
        // The state is read again for every value, so values are dropped for as long as the state
        // is not Loading, even while the upstream keeps emitting.
        collector.emit(value)
    }
}
