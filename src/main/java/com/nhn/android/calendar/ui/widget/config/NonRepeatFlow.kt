/*
 * Turns a flow of optional events into a Boolean flow, emitting true when there is no event or it
 * does not repeat.
 */
package com.nhn.android.calendar.ui.widget.config

import com.nhn.android.calendar.legacy.model.db.event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 일정이 없거나 반복 일정이 아니면 true 를 내보낸다
 */
private class NonRepeatFlow(
    private val source: Flow<Event?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NonRepeatCollector(collector))
    }

}
