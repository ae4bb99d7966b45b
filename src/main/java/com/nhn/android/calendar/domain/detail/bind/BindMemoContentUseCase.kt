/*
 * Writes edited memo text straight into the event detail behind data.eventDataRef, without copying
 * it, and requests no field refresh in any case.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.feature.detail.data.ui.EditStatus
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class BindMemoContentUseCase @Inject constructor() : DataBindUseCase<String>() {

    override fun bind(data: ScheduleUiData, parameters: String): ScheduleUiData {
        val memoContent = data.eventDataRef?.eventDetail?.memoContent
        if (memoContent == parameters)
            return data.copy(refreshFields = listOf())

        data.eventDataRef?.eventDetail?.memoContent = parameters

        // When the refresh list is already empty and the status is already EDIT, the same data
        // object is returned instead of a new copy.
        return if (data.refreshFieldList?.isEmpty() == true && data.editStatus == EditStatus.EDIT) {
            data
        } else {
            data.copy(
                refreshFields = listOf(),
                editStatus = data.editStatus.nextStatusWithEdit(),
            )
        }
    }
}
