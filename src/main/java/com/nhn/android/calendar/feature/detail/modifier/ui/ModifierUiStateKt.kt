/*
 * Maps schedule data to the last-modified line. The line shows only for multi-member schedules
 * outside write or copy mode that have a non-empty modifier and an update time.
 */
package com.nhn.android.calendar.feature.detail.modifier.ui

import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

internal fun ScheduleUiData.toModifierUiState(): ModifierUiState {
    // Missing event data yields an empty name, which also hides the line.
    val lastModifier = eventDataRef?.event?.lastModifier.orEmpty()
    return ModifierUiState(
        isVisible = isMultiMember &&
            eventDataRef != null &&
            eventDataRef?.event != null &&
            !scheduleDetailArgument.isWriteOrCopyMode &&
            eventDataRef?.event?.lastUpdateDatetime != null &&
            lastModifier.isNotEmpty(),
        lastModifier = lastModifier,
        lastModifiedTime = eventDataRef?.event?.lastUpdateDatetime ?: ""
    )
}
