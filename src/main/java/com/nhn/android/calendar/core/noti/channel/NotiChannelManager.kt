/*
 * Wraps the system NotificationManager in default interface methods for building, registering,
 * listing and deleting notification channels, so implementers supply only clearChannels.
 * buildChannel turns a CalendarNotiChannel into a high-importance NotificationChannel, which
 * createChannel then registers.
 */
package com.nhn.android.calendar.core.noti.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

interface NotiChannelManager {
    fun createChannel(
        context: Context,
        notificationChannel: NotificationChannel,
    ) {
        val notificationManager = context.getNotificationManager()
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Lists the registered channels minus the system's default "miscellaneous" channel, so only
     * the app's own channels remain.
     */
    fun getChannels(context: Context): List<NotificationChannel> {
        return context.getNotificationManager()
            .notificationChannels
            .filterNot { it.id == "miscellaneous" }
    }

    fun clearChannels()

    /**
     * The channel name is read from the enum's string resource through the given context's
     * resources.
     */
    fun buildChannel(
        context: Context,
        calendarNotiChannel: CalendarNotiChannel,
    ): NotificationChannel =
        NotificationChannel(
            calendarNotiChannel.id,
            context.getString(calendarNotiChannel.nameResId),
            NotificationManager.IMPORTANCE_HIGH,
        )

    fun deleteChannel(
        context: Context,
        channelId: String,
    ) {
        val notificationManager = context.getNotificationManager()
        notificationManager.deleteNotificationChannel(channelId)
    }

    private fun Context.getNotificationManager(): NotificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
