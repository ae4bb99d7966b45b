package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import kotlinx.coroutines.flow.FlowCollector

class TodoWriteViewModelFilterIsInstance4Collector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is TodoWriteDomainState.Loaded) {
            // Elements keep their upstream order.
            collector.emit(value)
        }
    }
}
