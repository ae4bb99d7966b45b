/*
 * Maps each received optional event to whether it is absent or non-repeating.
 */
package com.nhn.android.calendar.ui.widget.config

import com.nhn.android.calendar.legacy.model.db.event.Event
import kotlinx.coroutines.flow.FlowCollector

internal class NonRepeatCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Event?> {

    /**
     * A null event gives true; isRepeat true gives false, and false gives true.
     */
    override suspend fun emit(value: Event?) {
        // 일정이 없거나 반복 일정이 아니면 true
        collector.emit(!(value?.isRepeat ?: false))
    }

}
