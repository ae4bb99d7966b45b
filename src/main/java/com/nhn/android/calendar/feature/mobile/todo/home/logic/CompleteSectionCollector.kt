/*
 * Passes each PagingData it receives through insertCompleteSection and forwards the result to the
 * wrapped collector.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import kotlinx.coroutines.flow.FlowCollector

class CompleteSectionCollector(
    private val collector: FlowCollector<PagingData<TodoUiModel>>,
) : FlowCollector<PagingData<TodoUiModel>> {
    override suspend fun emit(value: PagingData<TodoUiModel>) {
        // This runs once per emitted generation, and only the transformed PagingData is passed on,
        // never the original value.
        val completeSectionFlow = value.insertCompleteSection()
        collector.emit(completeSectionFlow)
    }
}
