/*
 * A cold Flow that adds the header step to an upstream PagingData flow, and it does nothing until
 * it is collected.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeaderSeparatorFlow(
    private val upstream: Flow<PagingData<TodoUiModel>>,
) : Flow<PagingData<TodoUiModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<TodoUiModel>>) {
        // Each collect call subscribes to the upstream afresh and wraps the caller's collector in
        // a new HeaderSeparatorCollector.
        upstream.collect(HeaderSeparatorCollector(collector))
    }
}
