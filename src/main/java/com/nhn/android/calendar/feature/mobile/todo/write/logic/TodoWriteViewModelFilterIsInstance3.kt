package com.nhn.android.calendar.feature.mobile.todo.write.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A `filterIsInstance` intermediate operation that keeps only [com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState.Loaded] values.
 */
class TodoWriteViewModelFilterIsInstance3(
    private val flow: Flow<*>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Every call to collect collects the upstream flow again.
        flow.collect(TodoWriteViewModelFilterIsInstance3Collector(collector))
    }
}
