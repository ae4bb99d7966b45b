/*
 * Decides whether a schedule is read-only for the user: true when its event is an invitation, when
 * the owner check reports a non-owner, or when its calendar is read-only.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.mobile.domain.event.IsNotOwnerUseCase
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class IsReadOnlyUseCase @Inject constructor(
    private val isNotOwnerUseCase: IsNotOwnerUseCase,
) {
    private fun ScheduleUiData?.checkReadOnly(): Boolean {
        // A null schedule, or one without event data, counts as editable.
        if (this == null) return false
        val event = eventDataRef ?: return false
        return event.event.isInvitee ||
            isNotOwnerUseCase.isNotOwner(event) ||
            calendarInfo.isReadOnly
    }

    fun isReadOnly(data: ScheduleUiData?): Boolean = data.checkReadOnly()
}
