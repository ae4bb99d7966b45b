package com.nhn.android.calendar.feature.detail.sticker.ui

import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

/**
 * Null means the sticker needs no refresh; a null refreshFieldList counts as refreshing every
 * field.
 */
internal fun ScheduleUiData.toStickerUiState(): StickerUiState? {
    if (refreshFields != null && !refreshFields.contains(RefreshField.Sticker)) {
        return null
    }
    val event = eventDataRef?.event
    // Falls back to sticker id 1 when no event is loaded
    val stickerId = if (eventDataRef == null || event == null) {
        1
    } else {
        event.stickerId
    }
    // Restricted schedules (invitee, another's private or read-only) show the sticker disabled.
    return StickerUiState(stickerId, !scheduleAuthority.isScheduleEditRestricted)
}
