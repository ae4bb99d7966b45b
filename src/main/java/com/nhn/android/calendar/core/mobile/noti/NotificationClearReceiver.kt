/*
 * Handles the broadcast sent when a notification is dismissed. It first cancels the shown
 * notifications of three types, each found by its header tag from NotificationHelper and its type
 * value. Then, only when a user is logged in, it deletes every notification stored through
 * NotificationBO.
 */
package com.nhn.android.calendar.core.mobile.noti

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.legacy.database.bo.NotificationBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Notification 알림 제거 수신자
 *
 * 알림이 지워지면 표시 중인 알림을 모두 내리고, 로그인 상태이면 디비에 저장된 notification 을 삭제한다.
 */
@AndroidEntryPoint
class NotificationClearReceiver : Hilt_NotificationClearReceiver() {

    @Inject
    lateinit var settings: Settings

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base receiver injects the fields inside onReceive, so this call must come
        // first.
        super.onReceive(context, intent)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        listOf(NotificationType.APPOINTMENT, NotificationType.SCHEDULE, NotificationType.GOAL).forEach {
            // Android finds a posted notification by its tag and id together, so both must match
            // what was used when it was posted.
            notificationManager.cancel(NotificationHelper.makeHeaderTag(it), it.value)
        }

        if (AuthHelper.getAuth().isLoggedIn()) {
            val notificationBO = NotificationBO()
            // An empty list deletes nothing, and each stored notification is removed on its own.
            notificationBO.getNotifications().forEach { notificationBO.removeNotification(it) }
        }
    }
}
