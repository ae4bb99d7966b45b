package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import androidx.paging.map
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import kotlinx.coroutines.flow.FlowCollector

class UiModelMappingCollector(
    private val collector: FlowCollector<PagingData<TodoUiModel>>,
) : FlowCollector<PagingData<TodoEntity>> {
    override suspend fun emit(value: PagingData<TodoEntity>) {
        // A fresh transform is created for every emitted generation; PagingData.map applies it to
        // each item.
        val uiModelMappingFlow = value.map(TodoUiModelTransform())
        collector.emit(uiModelMappingFlow)
    }
}
