/*
 * Decides whether a picked contact may be added to an invitee list and, if so, builds the new
 * invitee. Each private extension property tests one rule on InviteeValidationData. execute checks
 * them in a fixed order and returns an Error with a message resource for the first rule that
 * holds. When no rule holds, it returns a Success wrapping createInvitee(). No state is kept
 * between calls.
 */
package com.nhn.android.calendar.domain.invitee

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeValidation
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeValidationData
import com.nhn.android.calendar.legacy.exception.ErrorCode
import javax.inject.Inject

class MergeInviteeUseCase @Inject constructor() :
    UseCase<InviteeValidationData, InviteeValidation>() {

    private val InviteeValidationData.isOriginalAccount: Boolean
        get() = this.contacts.email.equals(this.myEmailAddress, ignoreCase = true)

    private val InviteeValidationData.isEmailEmpty: Boolean
        get() = this.contacts.email.isNullOrEmpty()

    private val InviteeValidationData.isAlreadyInvited: Boolean
        get() = this.inviteeList.any { this.contacts.email == it.email }

    /**
     * True at 100 or more existing invitees, so a list holding exactly 100 already blocks another
     * addition.
     */
    private val InviteeValidationData.isInviteeLimitReached: Boolean
        get() = this.inviteeList.size >= INVITEE_MAX_COUNT

    private val InviteeValidationData.isMaster: Boolean
        get() = this.myEmailAddress == this.contacts.email

    override fun execute(parameters: InviteeValidationData): InviteeValidation {
        // Order matters: the limit check comes first, so a full list reports the limit error even
        // when the contact's email is also empty or already invited.
        return when {
            parameters.isInviteeLimitReached -> {
                InviteeValidation.Error(
                    messageResId = ErrorCode.EXCEED_INVITABLE_USERS.messageResId
                )
            }

            parameters.isMaster -> {
                InviteeValidation.Error(
                    messageResId = R.string.invitee_error_message_is_master
                )
            }

            parameters.isEmailEmpty -> {
                InviteeValidation.Error(
                    messageResId = R.string.invitee_email_is_empty
                )
            }

            parameters.isOriginalAccount -> {
                InviteeValidation.Error(
                    messageResId = R.string.invitee_add_with_original_account
                )
            }

            // Only this error carries the email, made non-null with orEmpty(); the match in
            // isAlreadyInvited is case-sensitive.
            parameters.isAlreadyInvited -> {
                InviteeValidation.Error(
                    email = parameters.contacts.email.orEmpty(),
                    messageResId = R.string.invitee_error_message_is_already_exist_invitee
                )
            }

            else -> {
                InviteeValidation.Success(
                    invitee = parameters.createInvitee()
                )
            }
        }
    }

    companion object {
        private const val INVITEE_MAX_COUNT = 100
    }
}
