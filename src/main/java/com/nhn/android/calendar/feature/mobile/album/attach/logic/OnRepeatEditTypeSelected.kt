/*
 * Handles the chosen edit type for a repeating schedule before attaching, and then applies the
 * edit at a freshly calculated sort position.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.AlbumAttachCommand
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.AttachTargetUiState

internal suspend fun AlbumAttachViewModel.onRepeatEditTypeSelected(
    type: EditType,
    model: AttachTargetUiState,
) {
    if (type == EditType.AFTER) {
        val deletable = hasDeletableUseCase.checkDeletable(model.scheduleId, stateFlow.value.dateValue)
        // Only a definite true result takes this branch, so a failed or false check falls through
        // to the normal edit below. The early return skips applyEdit entirely.
        if (deletable.getOrNull() == true) {
            removeRecurringException(type)
            commandChannel.send(AlbumAttachCommand.ShowRemoveRecurringExceptionAlert)
            return
        }
    }

    val sortOrder = calculatePosition()
    applyEdit(model, type, sortOrder, canAddDiary)
}
