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
    /**
     * A null action leaves the builder unchanged so the chain can stay unconditional.
     */
    private fun NotificationCompat.Builder.addAction(
        context: Context,
        action: NotificationAction?,
    ): NotificationCompat.Builder {
        return action?.let {
            addAction(it.iconResId, context.getString(it.titleResId), it.pendingIntent)
        } ?: this
    }

    /**
     * A null bridge leaves the builder untouched.
     */
    private fun NotificationCompat.Builder.addWearableBridge(wearableBridge: String?): NotificationCompat.Builder {
        return wearableBridge?.let {
            extend(NotificationCompat.WearableExtender().E(it)) ?: this
        } ?: this
    }

    private fun NotificationCompat.Builder.addFullScreenIntent(
        fullScreenIntent: PendingIntent?,
    ): NotificationCompat.Builder {
        return fullScreenIntent?.let {
            setDeleteIntent(it)
        } ?: this
    }

    /**
     * Optional arguments left null are skipped, so the builder chain never needs branching.
     */
    fun createNotification(
        calendarNotiChannel: CalendarNotiChannel,
        context: Context,
        largeIcon: Bitmap,
        @DrawableRes iconResId: Int,
        naverScheduleNotiData: NaverScheduleNotiData,
        contentPendingIntent: PendingIntent,
        fullScreenIntent: PendingIntent? = null,
        action: NotificationAction? = null,
        wearableBridge: String? = null,
        tag: String? = null,
    ): CalendarNotification {
        val notification = NotificationCompat.Builder(context, calendarNotiChannel.id)
            .setLargeIcon(largeIcon)
            .t0(iconResId)
            .O(naverScheduleNotiData.title)
            .N(naverScheduleNotiData.body)
            .setContentIntent(contentPendingIntent)
            .addAction(context, action)
            .addFullScreenIntent(fullScreenIntent)
            .addWearableBridge(wearableBridge)
            .C(true)
            .build()

        // Every notification built here shares the FCM_PUSH id, so only the tag can tell them
        // apart.
        return CalendarNotification(
            id = NotificationType.FCM_PUSH.value,
            tag = tag,
            notification = notification
        )
    }
}
