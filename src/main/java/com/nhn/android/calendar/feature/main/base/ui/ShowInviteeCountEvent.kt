/*
 * Event payload carrying an invitee count, zero when none is given.
 */
package com.nhn.android.calendar.feature.main.base.ui

data class ShowInviteeCountEvent(
    val count: Int = 0,
)
