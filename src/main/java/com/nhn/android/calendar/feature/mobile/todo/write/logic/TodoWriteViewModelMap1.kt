/*
 * Collecting it collects the Boolean upstream through the paired collector, which inverts each
 * value, so true then false arrives as false then true.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Boolean to its negation.
 */
class TodoWriteViewModelMap1(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(TodoWriteViewModelMap1Collector(collector))
    }
}
