/*
 * Flattens an Invitee into a SparseArray keyed by InviteeKeyType ordinals and keeps every text
 * slot non-null.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import android.util.SparseArray
import com.nhn.android.calendar.core.mobile.model.invitee.InviteeKeyType
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

internal fun Invitee.toSparseArray(): SparseArray<String> {
    return SparseArray<String>().apply {
        append(InviteeKeyType.STATUS.ordinal, replyStatus.value)

        // Falls back to the email when the name is null or empty, and to an empty string when the
        // email is null too.
        val nickName = if (name.isNullOrEmpty()) email ?: "" else name
        append(InviteeKeyType.NAME.ordinal, nickName)
        append(InviteeKeyType.EMAIL.ordinal, email ?: "")
        // PHONE is filled from nickname and ETC_NUM from memo.
        append(InviteeKeyType.PHONE.ordinal, nickname ?: "")
        append(InviteeKeyType.ETC_NUM.ordinal, memo ?: "")
    }
}
