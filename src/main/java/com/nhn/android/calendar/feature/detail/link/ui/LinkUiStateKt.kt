/*
 * Maps schedule data to link UI state, keeping only the links whose isMail() check passes.
 */
package com.nhn.android.calendar.feature.detail.link.ui

import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

internal fun ScheduleUiData.toLinkUiState(): LinkUiState {
    // Missing event data or details fall back to an empty list, which hides the section.
    val links = (eventDataRef?.eventDetail?.links ?: emptyList()).filter { it.isMail() }
    return LinkUiState(
        links = links,
        isVisible = links.isNotEmpty() && !scheduleAuthority.isPrivateAndNotOwner && !isAnniversary,
        isDeletable = !scheduleAuthority.isDetailsEditRestricted
    )
}
