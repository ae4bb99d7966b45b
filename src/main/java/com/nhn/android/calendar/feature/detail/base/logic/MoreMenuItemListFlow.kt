/*
 * Exposes a nullable schedule flow as a flow of menu item id lists. Each collection collects the
 * source flow again, through a new MoreMenuItemListCollector.
 */
package com.nhn.android.calendar.feature.detail.base.logic

import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MoreMenuItemListFlow(
    private val flow: Flow<ScheduleUiData?>,
    private val model: ScheduleDetailViewModel,
) : Flow<List<Int>> {

    override suspend fun collect(collector: FlowCollector<List<Int>>) {
        flow.collect(MoreMenuItemListCollector(collector, model))
    }
}
