/*
 * Holds what the file attachment section renders: event data, plus label, enabled and visibility
 * flags.
 */
package com.nhn.android.calendar.feature.detail.file.ui

import com.nhn.android.calendar.legacy.model.db.event.EventData

data class FileUiState(
    val eventData: EventData?,
    val isFileLabelSelected: Boolean,
    val isEnabled: Boolean,
    val isVisible: Boolean,
)
