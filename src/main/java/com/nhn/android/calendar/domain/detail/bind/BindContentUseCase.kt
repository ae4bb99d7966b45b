/*
 * Writes the given text as the event's content. Text equal to the current content returns early,
 * with no refresh fields and no change to the edit status.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.feature.detail.data.ui.EditStatus
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class BindContentUseCase @Inject constructor() : DataBindUseCase<String>() {

    override fun bind(data: ScheduleUiData, parameters: String): ScheduleUiData {
        val originalValue = data.eventDataRef?.event?.content

        if (originalValue == parameters) {
            return data.copy(
                refreshFields = emptyList(),
            )
        }

        // The content is written into the current event data, not into a copy
        data.eventDataRef?.event?.content = parameters

        // When refreshFieldList is empty and the status is already EDIT, the same data instance
        // comes back. In any other case the result is a copy with cleared refresh fields and the
        // status moved on by nextStatusWithEdit.
        return if (data.refreshFieldList?.isEmpty() == true && data.editStatus == EditStatus.EDIT) {
            data
        } else {
            data.copy(
                refreshFields = emptyList(),
                editStatus = data.editStatus.nextStatusWithEdit(),
            )
        }
    }
}
