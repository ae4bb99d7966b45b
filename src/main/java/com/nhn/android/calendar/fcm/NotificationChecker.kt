/*
 * Looks up NPushBO for an event already stored for a push and decides from that whether the push
 * counts as new.
 */
package com.nhn.android.calendar.fcm

import com.nhn.android.calendar.core.noti.fcm.model.FcmType
import com.nhn.android.calendar.core.noti.fcm.model.isAppointmentType
import com.nhn.android.calendar.core.noti.fcm.model.isShareCalendarEventUpdated
import com.nhn.android.calendar.legacy.database.bo.NPushBO

open class NotificationChecker(private val pushBo: NPushBO) {

    open fun hasExistingNotification(fcmType: FcmType, serverId: String, exceptionDate: String): Boolean {
        // Only TASK_REMINDER sets the flag; an id above zero means a record exists.
        return pushBo.getEventId(
            fcmType == FcmType.TASK_REMINDER,
            serverId,
            exceptionDate,
        ) > 0L
    }

    open fun shouldNotify(fcmType: FcmType, serverId: String, exceptionDate: String): Boolean {
        val hasExistingNotification = hasExistingNotification(fcmType, serverId, exceptionDate)
        // Appointment and share-updated types pass even when a record exists; for other types, a
        // lookup of 12 gives false and a lookup of 0 gives true.
        return hasExistingNotification.not() || fcmType.isAppointmentType() || fcmType.isShareCalendarEventUpdated
    }
}
