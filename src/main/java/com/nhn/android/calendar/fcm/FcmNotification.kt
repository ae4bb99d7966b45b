/*
 * Posts a push as a system notification. show gets the notification from buildNotification, which
 * picks a channel, sets the title and date text, applies shared settings and attaches content and
 * delete intents. It then cancels any notification with the same tag and id before posting, so
 * each push replaces the one before it.
 */
package com.nhn.android.calendar.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.support.v4.app.NotificationCompat
import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.notification.NotificationHelper
import com.nhn.android.calendar.ui.notification.channel.AppNotiChannelSupport
import com.nhn.android.calendar.ui.notification.channel.AppNotiChannelType
import com.nhn.android.calendar.ui.notification.model.NotificationType

class FcmNotification(private val context: Context) {

    fun show(data: FcmData) {
        // Every push shares this id and the tag derived from it, so at most one such notification
        // is shown at a time.
        val notificationId = NotificationType.NPUSH.getValue()
        val notification = buildNotification(context, data)
        val manager = notificationManager
        manager.cancel(
            getNotificationTag(notificationId),
            notificationId
        )
        manager.notify(
            getNotificationTag(notificationId),
            notificationId,
            notification
        )
    }

    private val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun getNotificationTag(notificationId: Int) =
        NotificationHelper.getTag(notificationId)

    private fun createDeleteIntent(context: Context) =
        NotificationHelper.getDeleteIntent(context, 1000)

    private fun createContentIntent(context: Context, data: FcmData) = NotificationHelper
        .getContentIntent(
            context,
            data.scheduleId,
            data.pushNotiType,
            data.exceptionDate,
            data.selectedDate
        )

    private fun buildNotification(context: Context, data: FcmData): Notification {
        val logo = BitmapFactory.decodeResource(context.resources, R.mipmap.icon)
        // Falls back to the channel type's own id when the support lookup returns null or empty;
        // the !! throws if that fallback is null too.
        val channelId: String = (AppNotiChannelSupport.instance.getChannelId(AppNotiChannelType.SCHEDULE_ALARM_CHANNEL)
            .takeIf { !it.isNullOrEmpty() }
            ?: AppNotiChannelType.SCHEDULE_ALARM_CHANNEL.channelId)!!

        val notification = NotificationCompat
            .Builder(context, channelId)
            .setTicker("")
            .setContentTitle(data.title)
            .setContentText(data.displayDate)
            .setWhen(System.currentTimeMillis())
            .setLargeIcon(logo)
            .setSmallIcon(R.drawable.white_noti_icon)
            .build()
        // Runs on the already built Notification; the intent and flag assignments below are made
        // after it, so they are set last.
        NotificationHelper.applyNotificationSettings(context, notification)
        notification.contentIntent = createContentIntent(context, data)
        notification.deleteIntent = createDeleteIntent(context)
        // OR-ing keeps the flags set by the builder or the helper and adds auto-cancel, so a tap
        // dismisses the notification.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        return notification
    }
}
