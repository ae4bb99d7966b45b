/*
 * Sets the event's completion flag on the result of copyEvent, then returns it with no refresh
 * fields and the edit status left as it was.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class BindCompleteUseCase @Inject constructor() : DataBindUseCase<Boolean>() {

    override fun bind(data: ScheduleUiData, parameters: Boolean): ScheduleUiData {
        val copiedData = data.eventDataRef.copyEvent()

        copiedData?.event?.let {
            it.completeYn = parameters
        }

        return data.copy(
            eventData = copiedData,
            refreshFields = emptyList(),
        )
    }
}
