/*
 * Stores an edited link list directly on the event detail behind data.eventDataRef, without
 * copying it, and returns UI data that asks for the link field to refresh and advances the edit
 * status.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleLink
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class BindLinksUseCase @Inject constructor() : DataBindUseCase<List<ScheduleLink>>() {

    override fun bind(data: ScheduleUiData, parameters: List<ScheduleLink>): ScheduleUiData {
        val originLink = data.eventDataRef?.eventDetail?.links
        // Equal lists change nothing and clear the refresh fields.
        if (originLink == parameters)
            return data.copy(refreshFields = emptyList())

        data.eventDataRef?.eventDetail?.links = parameters

        return data.copy(
            refreshFields = listOf(RefreshField.Link),
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }
}
