/*
 * Exposes the inverse of a Boolean flow by collecting the source through NegatedCollector, one
 * output per input.
 */
package com.nhn.android.calendar.ui.widget.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 조건을 뒤집기(negate) 위함
 */
private class NegatedFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NegatedCollector(collector))
    }

}
