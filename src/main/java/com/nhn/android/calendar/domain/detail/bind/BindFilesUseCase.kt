/*
 * Sets the given files on the result of copyEvent and sets includeFileYn to whether the list is
 * non-empty. The result marks File for refresh and advances the edit status.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.db.file.File
import java.util.ArrayList
import javax.inject.Inject

class BindFilesUseCase @Inject constructor() : DataBindUseCase<ArrayList<File>>() {

    override fun bind(
        data: ScheduleUiData,
        parameters: ArrayList<File>,
    ): ScheduleUiData {
        val copiedData = data.eventDataRef.copyEvent()

        copiedData?.files = parameters
        copiedData?.event?.includeFileYn = parameters.isNotEmpty()

        return data.copy(
            eventData = copiedData,
            refreshFields = listOf(RefreshField.File),
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }
}
