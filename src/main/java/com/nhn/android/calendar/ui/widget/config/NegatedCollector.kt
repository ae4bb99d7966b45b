/*
 * Forwards every received Boolean downstream inverted, so true arrives as false and false as true.
 */
package com.nhn.android.calendar.ui.widget.config

import kotlinx.coroutines.flow.FlowCollector

internal class NegatedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(!value)
    }

}
