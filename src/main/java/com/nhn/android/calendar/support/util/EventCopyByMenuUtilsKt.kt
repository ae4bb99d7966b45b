/*
 * Adds EventData properties whose getters have explicit JVM names so Java can call them as static
 * methods. A null invitee list counts as no invitees, and a null event counts as not general and
 * as having no valid id.
 */
@file:JvmName("EventCopyByMenuUtilsKt")

package com.nhn.android.calendar.support.util

import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.legacy.model.db.event.EventData

@get:JvmName("hasInvitees")
val EventData.hasInvitees: Boolean get() = invitees?.isNotEmpty() ?: false

@get:JvmName("isNotGeneralAppointment")
val EventData.isNotGeneralAppointment: Boolean get() = event?.appointmentType != AppointmentType.GENERAL

val EventData.hasValidEventId: Boolean get() = event != null && event.eventId != -1L

/**
 * Compares the logged-in user id with the event's writer uuid; if both are null the result is
 * true.
 */
@get:JvmName("isCurrentUserOwner")
val EventData.isCurrentUserOwner: Boolean get() = LoginSupport.userIdOrNull == event?.writerUuid
