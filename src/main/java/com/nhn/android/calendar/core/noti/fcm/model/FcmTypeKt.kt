/*
 * Groups FcmType constants into categories so callers can branch on appointment or shared-calendar
 * changes.
 */
package com.nhn.android.calendar.core.noti.fcm.model

fun FcmType.isAppointmentType() = when (this) {
    FcmType.APPOINTMENT_INVITE, FcmType.APPOINTMENT_UPDATE, FcmType.APPOINTMENT_CANCEL -> true
    else -> false
}

fun FcmType.isShareCalendarEventChange() = when (this) {
    FcmType.SHARE_CALENDAR_EVENT_CREATED,
    FcmType.SHARE_CALENDAR_EVENT_UPDATED,
    FcmType.SHARE_CALENDAR_EVENT_DELETED,
    -> true

    else -> false
}

/**
 * Declared on the nullable type, so a null receiver simply yields false.
 */
val FcmType?.isShareCalendarEventUpdated: Boolean
    get() = FcmType.SHARE_CALENDAR_EVENT_UPDATED == this
