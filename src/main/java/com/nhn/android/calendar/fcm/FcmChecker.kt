/*
 * Decides whether a push may be shown, from two boolean settings and a count of stored exceptions
 * for a schedule, type and date.
 */
package com.nhn.android.calendar.fcm

import com.nhn.android.calendar.db.bo.NPushBO
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.support.npush.NPushNotificationType

class FcmChecker(private val nPushBO: NPushBO, private val settings: Settings) {

    /**
     * Appointments skip the database lookup; other types pass only when no matching exception is
     * stored.
     */
    fun isNotificationAllowed(pushNotiType: NPushNotificationType, scheduleId: String, exceptionDate: String) =
        pushNotiType.isAppointment() || !isExceptionRegistered(scheduleId, exceptionDate, pushNotiType)

    fun isFirstOptionOff() = !settings.getBoolean(Settings.NPUSH_NOTIFICATION)

    fun isSecondOptionOff() = !settings.getBoolean(Settings.NPUSH_POPUP)

    fun isExceptionRegistered(
        scheduleId: String,
        exceptionDate: String,
        pushNotiType: NPushNotificationType
    ) = nPushBO.getCount(scheduleId, pushNotiType, exceptionDate) > 0
}
