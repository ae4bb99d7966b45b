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
        calendarNotiChannel: CalendarNotiChannel,
        context: Context,
        largeIcon: Bitmap,
        @DrawableRes smallIconResId: Int,
        title: String,
        body: String,
        contentPendingIntent: PendingIntent,
        wearableText: String? = null,
        notificationId: Int,
        tag: String? = null,
    ): CalendarNotification {
        val notification =
            NotificationCompat
                .Builder(context, calendarNotiChannel.id)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(largeIcon)
                .setSmallIcon(smallIconResId)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(contentPendingIntent)
                .applyWearableExtender(wearableText)
                .setAutoCancel(true)
                .build()

        return CalendarNotification(
            id = notificationId,
            tag = tag,
            notification = notification,
        )
    }

    private fun NotificationCompat.Builder.applyWearableExtender(wearableText: String?): NotificationCompat.Builder {
        // With no text, no extender is added and the builder is returned unchanged.
        val wearableText = wearableText ?: return this
        return extend(
            NotificationCompat.WearableExtender().apply {
                E(wearableText)
            },
        )
    }
}
