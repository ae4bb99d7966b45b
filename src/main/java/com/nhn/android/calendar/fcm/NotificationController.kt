package com.nhn.android.calendar.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.notification.NotificationHelper
import com.nhn.android.calendar.ui.notification.channel.AppNotiChannelSupport
import com.nhn.android.calendar.ui.notification.channel.AppNotiChannelType

/**
 * Turns a NotiData into a system notification and posts it. showNotification builds the
 * notification on the schedule alarm channel and then attaches two intents: a tap intent built
 * from the data's schedule id, types and dates, and a delete intent. It then posts the
 * notification through NotificationManager. The class and showNotification are open, so a subclass
 * can change how notifications are shown.
 */
open class NotificationController(private val context: Context) {

    /**
     * Fetched from the context on every access rather than cached.
     */
    private val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    open fun showNotification(notiData: NotiData) {
        val notification = buildNotification(context, notiData)
        // Posted with notificationKey as the tag and the type value as the id, so a later
        // notification with the same key and type replaces the earlier one.
        notificationManager.notify(
                notiData.notificationKey,
                notiData.notiTypeValue.value,
                notification
        )
    }

    private fun buildNotification(context: Context, notiData: NotiData): Notification {
        val bmIcon = BitmapFactory.decodeResource(context.resources, R.drawable.icon)
        val channelSupport = AppNotiChannelSupport.instance
        val channelType = AppNotiChannelType.SCHEDULE_ALARM_CHANNEL
        // Fall back to the default channel id when no id is stored
        val channelId = channelSupport.getChannelId(channelType)?.takeIf { it.isNotEmpty() }
                ?: channelType.channelId
        val builder = NotificationCompat.Builder(context, channelId).apply {
            z0(notiData.tickerValue)
            O(notiData.titleValue)
            N("${notiData.displayDateValue} ${notiData.placeValue}")
            setWhen(System.currentTimeMillis())
            setLargeIcon(bmIcon)
            setSmallIcon(R.drawable.white_noti_icon)
        }
        // The intents and the flag are set on the built Notification. FLAG_AUTO_CANCEL makes the
        // system dismiss the notification when it is tapped, and the OR keeps any flags the
        // builder already set.
        return builder.build().apply {
            contentIntent = createContentIntent(context, notiData)
            deleteIntent = createDeleteIntent(context)
            flags = flags or Notification.FLAG_AUTO_CANCEL
        }
    }

    private fun createContentIntent(context: Context, notiData: NotiData) : PendingIntent {
        return NotificationHelper.getPushPendingIntent(context,
                notiData.scheduleIdValue,
                notiData.pushNotiTypeValue,
                notiData.exceptionDateValue,
                notiData.selectedDateValue,
                notiData.notiTypeValue
        )
    }

    private fun createDeleteIntent(context: Context): PendingIntent {
        return NotificationHelper.getBroadcastPendingIntent(context, 1000)
    }
}
