/*
 * Builds one auto-cancelling notification from title and body data, a content intent and optional
 * extras, then wraps it in a CalendarNotification. Each private builder extension returns the
 * builder unchanged when its argument is null, so optional pieces chain without branching. Every
 * notification built here carries the FCM_PUSH id, which leaves notificationTag as the only part
 * of that id and tag pair that varies per call.
 */
package com.nhn.android.calendar.core.noti.fcm.schedule

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.core.noti.CalendarNotification
import com.nhn.android.calendar.core.noti.channel.CalendarNotiChannel

object NaverScheduleNotiFactory {
    private fun NotificationCompat.Builder.addAction(
        context: Context,
        action: NotificationAction?,
    ): NotificationCompat.Builder {
        // When action is null the elvis yields this; otherwise addAction returns the same builder,
        // so the chain continues either way.
        return action?.let {
            addAction(it.iconResId, context.getString(it.titleResId), it.pendingIntent)
        } ?: this
    }

    private fun NotificationCompat.Builder.addWearableBridge(wearableBridge: String?): NotificationCompat.Builder {
        return wearableBridge?.let {
            // innerTag from createNotification becomes the bridge tag on a wearable extender.
            extend(NotificationCompat.WearableExtender().setBridgeTag(it))
        } ?: this
    }

    private fun NotificationCompat.Builder.addDeleteIntent(
        deleteIntent: PendingIntent?,
    ): NotificationCompat.Builder {
        return deleteIntent?.let {
            setDeleteIntent(it)
        } ?: this
    }

    fun createNotification(
        channel: CalendarNotiChannel,
        context: Context,
        icon: Bitmap,
        @DrawableRes smallIconResId: Int,
        naverScheduleNotiData: NaverScheduleNotiData,
        pendingIntent: PendingIntent,
        trashPendingIntent: PendingIntent? = null,
        action: NotificationAction? = null,
        innerTag: String? = null,
        notificationTag: String? = null,
    ): CalendarNotification {
        // The channel id ties the notification to that channel's settings, and auto-cancel
        // dismisses it when the content is tapped.
        val notification = NotificationCompat.Builder(context, channel.id)
            .setLargeIcon(icon)
            .setSmallIcon(smallIconResId)
            .setContentTitle(naverScheduleNotiData.title)
            .setContentText(naverScheduleNotiData.body)
            .setContentIntent(pendingIntent)
            .addAction(context, action)
            .addDeleteIntent(trashPendingIntent)
            .addWearableBridge(innerTag)
            .setAutoCancel(true)
            .build()

        return CalendarNotification(
            id = NotificationType.FCM_PUSH.value,
            tag = notificationTag,
            notification = notification
        )
    }
}
