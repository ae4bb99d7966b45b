/*
 * Result of checking whether a candidate invitee may join the current list. Success carries the
 * ready Invitee. Error carries the rejected email, which may be omitted, and a string resource id
 * for the message.
 */
package com.nhn.android.calendar.feature.detail.invitee.ui

import androidx.annotation.StringRes
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

/**
 * 추가 대상 invitee 후보가 현재 참석자 목록에 들어갈 수 있는지 검증한 결과입니다.
 */
sealed class InviteeValidation {

    data class Success(
        private val invitee: Invitee,
    ) : InviteeValidation() {
        val inviteeData: Invitee
            get() = invitee
    }

    data class Error(
        private val email: String = "",
        @StringRes private val messageResId: Int,
    ) : InviteeValidation() {
        val emailAddress: String
            get() = email

        val messageRes: Int
            get() = messageResId
    }
}
