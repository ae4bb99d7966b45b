/*
 * Turns a LocalNotiData into a schedule-channel notification and posts it. buildNotification fills
 * text and icons from the data, attaches a content intent for the schedule and a delete broadcast,
 * and forces auto-cancel. showNotification passes the result with the data's header key and type
 * value to notifyIfEnabledWithTag.
 */
package com.nhn.android.calendar.core.mobile.noti.local.schedule

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.nhn.android.calendar.core.common.support.extension.notifyIfEnabledWithTag
import com.nhn.android.calendar.core.mobile.noti.NotificationHelper
import com.nhn.android.calendar.core.mobile.noti.R
import com.nhn.android.calendar.core.noti.channel.CalendarNotiChannel

/**
 * 로컬 푸시 알람을 담당하는 클래스
 */
open class NotificationController(private val context: Context) {

    /**
     * The PendingIntent is built by NotificationHelper from the schedule id and notification type.
     */
    private fun createScheduleIntent(
        context: Context,
        data: LocalNotiData,
    ): PendingIntent {
        return NotificationHelper.makePendingIntent(
            context, data.scheduleId, data.notiType
        )
    }

    private fun createDeleteIntent(context: Context): PendingIntent {
        return NotificationHelper.makeBroadCastPendingIntent(
            context, 1000
        )
    }

    private fun buildNotification(context: Context, data: LocalNotiData): Notification {
        val resources = context.resources
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.noti_large_icon)

        // Content text joins date and place with a space, e.g. "10:00 Room A"; an empty place
        // leaves a trailing space. The wearable bridge tag comes from the type's tag.
        val builder = NotificationCompat.Builder(context, CalendarNotiChannel.SCHEDULE.id)
            .setTicker(data.ticker)
            .setContentTitle(data.title)
            .setContentText(
                "${data.displayDate} ${data.place}"
            )
            .setWhen(System.currentTimeMillis())
            .setLargeIcon(bitmap)
            .setSmallIcon(R.drawable.white_noti_icon)
            .extend(
                NotificationCompat.WearableExtender().setBridgeTag(
                    data.notiType.tag
                )
            )
            .build()

        // Cancel Notification After User Open Application
        builder.contentIntent = createScheduleIntent(context, data)
        builder.deleteIntent = createDeleteIntent(context)
        // OR-ing FLAG_AUTO_CANCEL keeps any flags build() already set while making a tap dismiss
        // the notification.
        builder.flags = builder.flags or Notification.FLAG_AUTO_CANCEL

        return builder
    }

    /**
     * Fetched from the context on every access rather than cached.
     */
    private val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    open fun showNotification(data: LocalNotiData) {
        notificationManager.notifyIfEnabledWithTag(
            data.createHeaderKey(),
            data.notiType.value,
            buildNotification(context, data)
        )
    }

}
