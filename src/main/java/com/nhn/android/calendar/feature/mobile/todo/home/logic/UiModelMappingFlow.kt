package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UiModelMappingFlow(
    private val upstream: Flow<PagingData<TodoDomainModel>>,
) : Flow<PagingData<TodoUiModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<TodoUiModel>>) {
        // Each collect call subscribes to the upstream again, through a new
        // UiModelMappingCollector that wraps the caller's collector.
        upstream.collect(UiModelMappingCollector(collector))
    }
}
