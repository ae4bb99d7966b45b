/*
 * Builds an Invitee that describes the user for a given calendar. When the calendar has a nonzero
 * external account ID and that account is found, the account's email fills the second field and
 * its part before "@" fills the first. Otherwise, including for a null calendar, it falls back to
 * an Invitee with an empty first field and LoginSupport's email.
 */
package com.nhn.android.calendar.domain.invitee

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetMyInviteeInfoUseCase @Inject constructor(
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    private val externalAccountBO: ExternalAccountBO,
) : CoroutinesUseCase<Calendar?, Invitee>(ioDispatcher) {

    override suspend fun execute(parameter: Calendar?): Invitee {
        val emailDomain = LoginSupport.getEmail()
        val default = Invitee("", emailDomain)

        return parameter?.let {
            // An ID of 0 skips the account lookup, so the default below is used.
            if (it.externalAccountId == 0) {
                null
            } else {
                externalAccountBO.getExternalAccount(it.externalAccountId)
            }
        }?.let {
            Invitee(
                it.email.filterEmail(),
                it.email,
            )
        } ?: default
    }

    /* Part of the address before "@" */
    private fun String.filterEmail(): String {
        var email = this

        // For "a@b" the result is "a". A string without "@" comes back unchanged.
        if (contains("@")) {
            email = email.substring(0, indexOf("@"))
        }

        return email
    }
}
