/*
 * Stores a short URL on the edited event's detail without marking any section for refresh or
 * advancing the edit status.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class BindShorUrlUseCase @Inject constructor() : DataBindUseCase<String>() {

    override fun bind(data: ScheduleUiData, parameters: String): ScheduleUiData {
        return data.copy(
            eventData = data.eventDataRef.copyEvent()?.apply {
                // Skipped when there is no event detail.
                eventDetail?.shortUrl = parameters
            },
            refreshFields = emptyList(),
        )
    }
}
