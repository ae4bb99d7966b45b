/*
 * Holds what the invite-response panel renders: the event, its calendar, the invitee list, a
 * visibility flag and the color id used to tint it.
 */
package com.nhn.android.calendar.feature.detail.respond.ui

import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

data class RespondInviteeUiState(
    val event: Event?,
    val calendar: Calendar?,
    val inviteeList: ArrayList<Invitee>,
    val isVisible: Boolean,
    val colorId: Int,
)
