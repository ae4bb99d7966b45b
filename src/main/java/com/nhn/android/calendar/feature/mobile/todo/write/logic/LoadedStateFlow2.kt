package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState.Loaded

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoadedStateFlow2(private val flow: Flow<TodoWriteDomainState>) :
    Flow<Loaded> {
    override suspend fun collect(collector: FlowCollector<Loaded>) {
        // Every collect call collects the wrapped flow afresh, and the adapter forwards only the
        // Loaded values to the given collector.
        flow.collect(
            LoadedStateCollector2(collector = collector),
        )
    }
}
