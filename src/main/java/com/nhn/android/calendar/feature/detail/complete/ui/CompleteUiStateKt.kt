/*
 * Builds the completion switch state, returning null unless refreshFields is null or contains
 * CategoryColor, the same check the color row uses.
 */
package com.nhn.android.calendar.feature.detail.complete.ui

import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

internal fun ScheduleUiData.toCompleteUiState(): CompleteUiState? {
    val isRefreshCategory = this.refreshFields?.contains(RefreshField.CategoryColor) != false
    return if (!isRefreshCategory) {
        null
    } else {
        // A missing event or flag counts as not completed.
        val isCompleted = eventData?.event?.completeYn ?: false
        val isEventReadOnly = this.authority.isReadOnly
        // Arguments are positional: the fourth is true only for a completed event that isn't
        // read-only. The fifth holds only outside write/copy mode for schedules that are neither
        // anniversaries nor sports-only.
        CompleteUiState(
            isCompleted,
            this.argument.isWriteOrCopyMode,
            !isEventReadOnly,
            isCompleted && !isEventReadOnly,
            !this.argument.isWriteOrCopyMode && !this.isAnniversary && !this.isSportsOnly,
            displayColor,
        )
    }
}
