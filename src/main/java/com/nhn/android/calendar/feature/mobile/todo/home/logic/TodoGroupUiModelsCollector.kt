package com.nhn.android.calendar.feature.mobile.todo.home.logic

import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.core.mobile.ui.model.todo.toGroupUiModels
import kotlinx.coroutines.flow.FlowCollector

class TodoGroupUiModelsCollector(
    private val collector: FlowCollector<List<TodoGroupUiModel>>,
) : FlowCollector<List<TodoGroupResource>> {
    override suspend fun emit(value: List<TodoGroupResource>) {
        // emit suspends until the downstream has handled the mapped list, so a slow consumer also
        // pauses the upstream collection.
        collector.emit(value.toGroupUiModels())
    }
}
