package com.nhn.android.calendar.feature.detail.base.logic

import kotlinx.coroutines.flow.FlowCollector

class MoreMenuItemListLiveDataLambda {

    suspend fun invoke(collector: FlowCollector<List<Int>>) {
        // The empty list is only created; nothing is emitted to the collector.
        emptyList<Int>()
    }
}
