/*
 * Sets the given sticker id on a copy of the schedule's event, then returns UI data that refreshes
 * only the sticker field and advances the edit status.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class BindStickerUseCase @Inject constructor() : DataBindUseCase<Int>() {
    override fun bind(data: ScheduleUiData, parameter: Int): ScheduleUiData {
        // If the copy or its inner event is null, no sticker is set, but the edit status still
        // advances.
        val event = copyEvent(data.eventDataRef).apply {
            this?.event?.stickerId = parameter
        }
        return data.copy(
            eventData = event,
            refreshFields = listOf(RefreshField.Sticker),
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }
}
