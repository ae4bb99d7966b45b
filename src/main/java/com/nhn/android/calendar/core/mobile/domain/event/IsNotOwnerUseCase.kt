/*
 * Reports true only for a private event whose writer uuid differs from the logged-in user id. A
 * missing event or a public one gives false.
 */
package com.nhn.android.calendar.core.mobile.domain.event

import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository
import com.nhn.android.calendar.legacy.model.db.event.EventData
import javax.inject.Inject

class IsNotOwnerUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
) {

    fun isNotOwner(eventData: EventData): Boolean {
        val event = eventData.event ?: return false

        if (!event.isPrivate) {
            return false
        }

        // A null writer becomes empty, which counts as not the owner unless userId is also empty.
        val writerUuid = event.writerUuid ?: ""
        return writerUuid != loginRepository.userId
    }
}
