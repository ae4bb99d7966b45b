/*
 * Marks which parts of a schedule detail changed, so field mappers such as the content one can
 * skip rebuilding when none of their own entries are listed.
 */
package com.nhn.android.calendar.feature.detail.data.ui

sealed class RefreshField {
    object Complete : RefreshField()

    object Calendar : RefreshField()

    object TimeZone : RefreshField()

    object DateTime : RefreshField()

    object Repetition : RefreshField()

    object ReminderList : RefreshField()

    object Place : RefreshField()

    object File : RefreshField()

    object Content : RefreshField()

    object InviteeList : RefreshField()

    object CategoryColor : RefreshField()

    object Sticker : RefreshField()

    object Link : RefreshField()
}
