/*
 * Defines the contract for handling an FCM data message, with a default showNotification that
 * posts a CalendarNotification through the system NotificationManager under its tag and id.
 */
package com.nhn.android.calendar.core.noti.fcm

import android.app.NotificationManager
import android.content.Context
import com.nhn.android.calendar.core.common.support.extension.notifyIfEnabledWithTag
import com.nhn.android.calendar.core.noti.CalendarNotification

interface FcmHandler {
    fun handleMessage(
        context: Context,
        data: Map<String, String>,
    )

    fun showNotification(
        context: Context,
        calendarNotification: CalendarNotification,
    ) {
        // Returns without posting if the service is missing or is not a NotificationManager.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        notificationManager.notifyIfEnabledWithTag(
            calendarNotification.tag,
            calendarNotification.id,
            calendarNotification.notification,
        )
    }
}
