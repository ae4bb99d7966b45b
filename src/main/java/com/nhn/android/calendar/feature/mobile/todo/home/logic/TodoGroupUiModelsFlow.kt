package com.nhn.android.calendar.feature.mobile.todo.home.logic

import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to upstream again and maps every emitted entity list to group UI models.
 */
class TodoGroupUiModelsFlow(
    private val upstream: Flow<List<TodoGroupResource>>,
) : Flow<List<TodoGroupUiModel>> {
    override suspend fun collect(collector: FlowCollector<List<TodoGroupUiModel>>) {
        upstream.collect(TodoGroupUiModelsCollector(collector))
    }
}
