/*
 * Handles one incoming push payload. onMessageReceived parses the string map into NotiData, using
 * the FCM push type and the app's default time zone. It then asks the checker whether a sync is
 * needed and requests one if so. Only after that, and only when the checker reports notifications
 * enabled, does it show a notification.
 */
package com.nhn.android.calendar.fcm

import com.nhn.android.calendar.common.CalendarTime
import com.nhn.android.calendar.sync.SyncManager
import com.nhn.android.calendar.ui.notification.model.NotificationType

class FcmMessageReceiver(
        private val notificationChecker: NotificationChecker,
        private val notificationController: NotificationController
) {

    private fun buildNotiData(data: Map<String, String>): NotiData {
        return NotiData.fromPushData(data, NotificationType.FCM_PUSH, CalendarTime.getInstance().defaultTimeZone)
    }

    private fun isNotificationEnabled(): Boolean {
        return notificationChecker.isNotificationEnabled()
    }

    private fun handleNotiData(data: NotiData) {
        // Sync comes before the enabled check, so a push can still trigger a sync while
        // notifications are turned off.
        syncIfNeeded(data)

        if (!isNotificationEnabled()) {
            return
        }

        showNotification(data)
    }

    private fun showNotification(data: NotiData) {
        notificationController.showNotification(data)
    }

    private fun syncIfNeeded(data: NotiData) {
        // The decision rests on the push type, schedule id and exception date that were parsed
        // from the payload.
        if (notificationChecker.needsSync(
                        data.pushNotiType,
                        data.scheduleId,
                        data.exceptionDate
                )
        ) {
            SyncManager.requestSync()
        }
    }

    fun onMessageReceived(data: Map<String, String>) {
        handleNotiData(buildNotiData(data))
    }
}
