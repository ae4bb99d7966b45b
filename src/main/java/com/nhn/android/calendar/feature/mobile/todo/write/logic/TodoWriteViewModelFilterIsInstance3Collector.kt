package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import kotlinx.coroutines.flow.FlowCollector

class TodoWriteViewModelFilterIsInstance3Collector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is TodoWriteDomainState.Loaded) {
            // Suspends until downstream has handled the value.
            collector.emit(value)
        }
    }
}
