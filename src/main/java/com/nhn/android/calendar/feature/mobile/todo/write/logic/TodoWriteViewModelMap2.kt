/*
 * Turns a flow of CategoryColor lists into a flow of CategoryColorScreenState lists; the paired
 * collector converts, sorts and appends an extra state for every emitted list.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.ui.component.category.CategoryColorScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TodoWriteViewModelMap2(
    private val flow: Flow<List<CategoryColor>>,
) : Flow<List<CategoryColorScreenState>> {

    override suspend fun collect(collector: FlowCollector<List<CategoryColorScreenState>>) {
        flow.collect(TodoWriteViewModelMap2Collector(collector))
    }
}
