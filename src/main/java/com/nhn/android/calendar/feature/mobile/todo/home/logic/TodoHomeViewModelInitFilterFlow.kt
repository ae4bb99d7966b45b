/*
 * Adapts an upstream flow of group, paging and sort-order triples into one that forwards values
 * only while the view model is loading, by handing each collection to the filtering collector.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TodoHomeViewModelInitFilterFlow(
    private val flow: Flow<Triple<List<TodoGroupUiModel>, PagingData<TodoUiModel>, TodoSortOrder>>,
    private val viewModel: TodoHomeViewModel,
) : Flow<Triple<List<TodoGroupUiModel>, PagingData<TodoUiModel>, TodoSortOrder>> {

    override suspend fun collect(
        collector: FlowCollector<Triple<List<TodoGroupUiModel>, PagingData<TodoUiModel>, TodoSortOrder>>,
    ) {
        // Every collect call subscribes to the upstream anew with a fresh filtering wrapper; the
        // class keeps no state of its own.
        flow.collect(
            TodoHomeViewModelInitFilterCollector(collector, viewModel)
        )
    }
}
