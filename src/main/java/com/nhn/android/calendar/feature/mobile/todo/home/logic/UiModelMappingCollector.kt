package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import androidx.paging.map
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.toTodoUiModel
import kotlinx.coroutines.flow.FlowCollector

class UiModelMappingCollector(
    private val collector: FlowCollector<PagingData<TodoUiModel>>,
) : FlowCollector<PagingData<TodoDomainModel>> {
    override suspend fun emit(value: PagingData<TodoDomainModel>) {
        // PagingData.map converts each item of every emitted generation.
        val uiModelMappingFlow = value.map { it.toTodoUiModel() }
        // emit suspends until the downstream takes the mapped PagingData, and the upstream is
        // paused until then.
        collector.emit(uiModelMappingFlow)
    }
}
