/*
 * Event object carrying an invitee count, which defaults to zero when omitted.
 */
package com.nhn.android.calendar.ui.main

data class ShowInviteeCountEvent(val count: Int = 0)
