/*
 * Builds CalendarNotification objects for FCM messages. createNotification assembles a
 * NotificationCompat notification on the given channel and wraps it with the id and tag it should
 * be posted under, ready for FcmHandler.showNotification.
 */
package com.nhn.android.calendar.core.noti.fcm

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.nhn.android.calendar.core.noti.CalendarNotification
import com.nhn.android.calendar.core.noti.channel.CalendarNotiChannel

internal object FcmNotiFactory {
    fun createNotification(
        channel: CalendarNotiChannel,
        context: Context,
        icon: Bitmap,
        @DrawableRes smallIconResId: Int,
        title: String,
        body: String,
        pendingIntent: PendingIntent,
        innerTag: String? = null,
        notificationTypeValue: Int,
        notificationTag: String? = null,
    ): CalendarNotification {
        val notification =
            NotificationCompat
                .Builder(context, channel.id)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(icon)
                .setSmallIcon(smallIconResId)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .applyWearableExtender(innerTag)
                .setAutoCancel(true)
                .build()

        // The type value becomes the notification id. Because Android keys notifications by tag
        // and id, posting a second notification with the same type value and tag replaces the
        // first instead of stacking.
        return CalendarNotification(
            id = notificationTypeValue,
            tag = notificationTag,
            notification = notification,
        )
    }

    /**
     * Adds a wearable extender carrying the bridge tag only when innerTag is non-null; otherwise
     * the builder passes through unchanged.
     */
    private fun NotificationCompat.Builder.applyWearableExtender(wearableText: String?): NotificationCompat.Builder {
        val wearableText = wearableText ?: return this
        return extend(
            NotificationCompat.WearableExtender().apply {
                setBridgeTag(wearableText)
            },
        )
    }
}
