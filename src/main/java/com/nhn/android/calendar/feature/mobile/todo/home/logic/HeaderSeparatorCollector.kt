package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import kotlinx.coroutines.flow.FlowCollector

class HeaderSeparatorCollector(
    private val collector: FlowCollector<PagingData<TodoUiModel>>,
) : FlowCollector<PagingData<TodoUiModel>> {
    override suspend fun emit(value: PagingData<TodoUiModel>) {
        // With SOURCE_COMPLETE, the header appears once the PagingSource reports that there is
        // nothing more to prepend, whatever a RemoteMediator's state is; until then the list has
        // no header.
        val headerItemInsertedFlow = value.insertHeaderItem(TerminalSeparatorType.SOURCE_COMPLETE, TodoUiModel.Header)
        collector.emit(headerItemInsertedFlow)
    }
}
