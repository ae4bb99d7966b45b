/*
 * Handles alarm broadcasts for scheduled local notifications. onReceive reads the alarm extras and
 * drops the stored alarm history when notifications are off. It ignores any method other than ADD
 * and records an unread notification for non-appointment types. It then hands a LocalNotiData to
 * NotificationController and announces the new notification with a local NOTI_ADD broadcast.
 */
package com.nhn.android.calendar.core.mobile.noti.local.schedule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nhn.android.calendar.core.common.support.util.NotificationUtils
import com.nhn.android.calendar.core.mobile.model.notification.NotificationMethod
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.legacy.database.bo.NotificationBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO

/**
 * Receive Local Notification Broadcast
 *
 * 예약 로컬 푸시 수신
 */
internal class NotificationReceiver : BroadcastReceiver() {

    private fun isTodoType(type: Int): Boolean {
        return type == NotificationType.TODO.value.toInt() ||
            type == NotificationType.TODO_WORKS_DONE.value.toInt() ||
            type == NotificationType.TODO_WORKS_MODIFY.value.toInt()
    }

    fun getSchedulePlace(id: Long, type: Int): String {
        if (isTodoType(type)) {
            return ""
        }

        val event = ScheduleBO().getEventData(id)
        return event?.event?.place?.let { it }.orEmpty()
    }

    fun createLocalNotiData(
        id: Long,
        title: String,
        dateTimeString: String?,
        ticker: String,
        place: String,
        notiType: NotificationType,
    ): LocalNotiData {
        return LocalNotiData.create(
            scheduleId = id,
            title = title,
            dateTime = dateTimeString.orEmpty(),
            place = place,
            ticker = ticker,
            notiType = notiType
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        val notificationBO = NotificationBO()
        val isValidateNoti = NotificationUtils.isNotificationOn(context)

        // An intent without extras is ignored entirely; missing numeric extras read as 0.
        intent.extras?.let {
            val arrivedId = it.getLong("alarmKey")
            val arrivedType = it.getInt("alarmType")
            val arrivedTime = it.getString("alarmData")
            val arrivedSummary = it.getString("alarmBody")

            // This check runs before the method check, so with notifications off the history entry
            // is deleted whatever the alarm method is.
            if (!isValidateNoti) {
                notificationBO.deleteAlarmHistoryByKey(arrivedId, arrivedType, arrivedTime)
                return
            }

            if (NotificationMethod.ADD.toString() != it.getString("alarmMethod")) {
                return
            }

            // The defaults turn missing ticker and title extras into empty strings.
            val ticker = it.getString("alarmTicker", "")
            val summary = it.getString("alarmTitle", "")

            val scheduleType = NotificationType.SCHEDULE
            val appointmentType = NotificationType.APPOINTMENT

            val notiType = if (arrivedType == appointmentType.value) {
                appointmentType
            } else {
                notificationBO.createUnreadNotification(arrivedId, arrivedType)
                scheduleType
            }

            // The place is looked up by arrivedType, not by the resolved notiType.
            val place = getSchedulePlace(arrivedId, arrivedType)
            val notificationController = NotificationController(context)

            // The alarmBody extra becomes the displayed date text and alarmTitle becomes the
            // notification title.
            notificationController.showNotification(
                createLocalNotiData(
                    id = arrivedId,
                    title = summary,
                    dateTimeString = arrivedSummary,
                    place = place,
                    ticker = ticker,
                    notiType = notiType
                )

            )

            // Sent only after the notification is handed to the controller, and only on the ADD
            // path.
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("com.nhn.android.calendar.intent.action.NOTI_ADD"))
        }
    }
}
