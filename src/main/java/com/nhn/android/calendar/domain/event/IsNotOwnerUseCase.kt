/*
 * Reports true only when the event carries an owner flag and its ownerId differs from the
 * logged-in user's id. Any other case gives false.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.legacy.model.db.event.EventData
import javax.inject.Inject

class IsNotOwnerUseCase @Inject constructor() {
    fun isNotOwner(eventData: EventData) = isNotOwnerOfEvent(eventData)

    private fun isNotOwnerOfEvent(eventData: EventData): Boolean {
        return hasOwnerFlag(eventData) && !isOwnedByCurrentUser(eventData)
    }

    private fun hasOwnerFlag(eventData: EventData): Boolean {
        // A null event counts as having no owner flag, so isNotOwner returns false.
        return eventData.event?.hasOwner() ?: false
    }

    private fun isOwnedByCurrentUser(eventData: EventData): Boolean {
        val owner = eventData.event?.ownerId ?: ""

        return owner == LoginSupport.getUserId()
    }
}
