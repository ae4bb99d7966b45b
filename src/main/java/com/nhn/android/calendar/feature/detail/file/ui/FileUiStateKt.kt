/*
 * Builds the file section's state, or returns null when a refresh list exists without the File
 * field.
 */
package com.nhn.android.calendar.feature.detail.file.ui

import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

fun ScheduleUiData.toFileUiState(): FileUiState? {
    val refreshFields = refreshFieldList
    if (refreshFields != null && RefreshField.File !in refreshFields) {
        return null
    }

    val eventData = eventDataRef
    val files = eventData?.files
    // The label is selected when the event has any files. Editing is off for read-only authority,
    // and the section is hidden when isPrivateAndNotOwner or isSportsOnly is true.
    return FileUiState(
        eventData = eventData,
        isFileLabelSelected = !files.isNullOrEmpty(),
        isEnabled = !scheduleAuthority.isReadOnly,
        isVisible = !scheduleAuthority.isPrivateAndNotOwner && !isSportsOnly,
    )
}
