/*
 * Flips every incoming Boolean before forwarding it, keeping order and count, so false becomes
 * true.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.logic

import kotlinx.coroutines.flow.FlowCollector

class TodoWriteViewModelMap1Collector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(!value)
    }
}
