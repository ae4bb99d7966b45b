package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState.Loaded

import kotlinx.coroutines.flow.FlowCollector

internal class LoadedStateCollector(private val collector: FlowCollector<Loaded>) :
    FlowCollector<TodoWriteDomainState> {
    override suspend fun emit(value: TodoWriteDomainState) {
        // Other states are dropped silently, and Loaded values are forwarded in the order they
        // arrive.
        if (value is Loaded) collector.emit(value)
    }
}
