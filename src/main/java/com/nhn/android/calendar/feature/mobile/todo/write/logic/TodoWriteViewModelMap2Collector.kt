/*
 * Converts each upstream CategoryColor list into screen states ordered by colorId, appends one
 * extra state, and emits the result.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.ui.component.category.CategoryColorScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toCategoryColorScreenState
import kotlinx.coroutines.flow.FlowCollector

class TodoWriteViewModelMap2Collector(
    private val collector: FlowCollector<List<CategoryColorScreenState>>,
) : FlowCollector<List<CategoryColor>> {

    /**
     * The sort is stable. An empty list still yields a one-element list, and colorIds 5, 2 become
     * 2, 5 followed by the appended state.
     */
    override suspend fun emit(value: List<CategoryColor>) {
        // Converted and sorted colors, followed by the state built with 0
        val screenStates = value
            .map { it.toCategoryColorScreenState() }
            .sortedBy { it.colorId } + CategoryColorScreenState(0)
        collector.emit(screenStates)
    }
}
