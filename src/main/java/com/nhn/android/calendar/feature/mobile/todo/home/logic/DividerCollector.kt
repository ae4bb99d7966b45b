/*
 * Passes each PagingData it receives through insertDivider and forwards the result to the wrapped
 * collector.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import kotlinx.coroutines.flow.FlowCollector

class DividerCollector(
    private val collector: FlowCollector<PagingData<TodoUiModel>>,
) : FlowCollector<PagingData<TodoUiModel>> {
    override suspend fun emit(value: PagingData<TodoUiModel>) {
        // This runs for every generation the upstream emits, and only the divider-inserted value
        // goes downstream; the original is dropped.
        val dividerInsertedUiModels = value.insertDivider()
        collector.emit(dividerInsertedUiModels)
    }
}
