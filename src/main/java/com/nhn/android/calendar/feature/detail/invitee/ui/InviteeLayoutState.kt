/*
 * Immutable snapshot of the invitee section's state, with texts and flags for display. Its
 * defaults describe a GENERAL appointment in INIT status with no invitees or errors, SMS enabled
 * and the contact entry hidden.
 */
package com.nhn.android.calendar.feature.detail.invitee.ui

import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

internal data class InviteeLayoutState(
    val appointmentType: AppointmentType = AppointmentType.GENERAL,
    val editStatus: InviteeLayoutEditStatus = InviteeLayoutEditStatus.INIT,
    val inviteeList: List<Invitee> = emptyList(),
    val countMessage: UiText? = null,
    val errorMessages: List<UiText> = emptyList(),
    val isSmsEnabled: Boolean = true,
    val isInviteeContactVisible: Boolean = false,
)
