/*
 * Groups a picked contact with the current invitee list and the user's own email as input for
 * validation, and turns that contact into a new Invitee.
 */
package com.nhn.android.calendar.feature.detail.invitee.ui

import com.nhn.android.calendar.core.model.contacts.RawContacts
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

data class InviteeValidationData(
    private val rawContacts: RawContacts,
    private val currentInviteeList: List<Invitee>,
    private val myEmail: String,
) {
    val inviteeList: List<Invitee>
        get() = currentInviteeList

    val myEmailAddress: String
        get() = myEmail

    val contacts: RawContacts
        get() = rawContacts

    fun createInvitee(): Invitee {
        return Invitee().apply {
            name = contacts.name.orEmpty()
            email = contacts.email.orEmpty()
            // New invitees start as WAIT, and a missing contact name or email becomes empty text.
            replyStatus = ReplyStatus.WAIT
        }
    }
}
