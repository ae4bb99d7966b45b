/*
 * Maps each nullable value to one list of menu item ids and hands it to the wrapped collector.
 */
package com.nhn.android.calendar.feature.detail.base.logic

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import kotlinx.coroutines.flow.FlowCollector

class MoreMenuItemListCollector<T>(
    private val collector: FlowCollector<List<Int>>,
    private val model: ScheduleDetailViewModel,
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Null input and a failed use case both give an empty list; a non-null value that is not a
        // ScheduleUiData throws at the cast.
        collector.emit(
            if (value == null) listOf()
            else model.getMoreMenuItemListUseCase(value as ScheduleUiData).getOrNull() ?: listOf()
        )
    }
}
