/*
 * Creates the app's notification channels with fixed settings. A lazily built
 * AppNotiChannelMigration first removes earlier channels while a migration flag is set.
 * createAllChannels drives the work: for each type it asks the migration to delete the matching
 * old channel, then creates the channel, and at the end it clears the flag so later calls only
 * create. The migration calls back into deleteChannel and userChannels, which both go through the
 * system NotificationManager and do nothing when it is null.
 */
package com.nhn.android.calendar.ui.notification.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.migration.MigrationPreferences
import javax.inject.Inject

open class AppNotiChannelSupport @Inject constructor(
    val context: Context
) {
    private val notificationManager: NotificationManager?
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(channelType: AppNotiChannelType) {
        val channel = configureChannel(channelType)
        notificationManager?.createNotificationChannel(channel)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun newChannel(channelType: AppNotiChannelType): NotificationChannel {
        return NotificationChannel(
            channelType.channelId,
            channelType.channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
    }

    private fun resetChannelMigration() {
        migration.resetMigration()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun deleteChannelIfMigrated(channelType: AppNotiChannelType) {
        migration.deleteChannelIfMigrated(channelType)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @VisibleForTesting
    fun configureChannel(channelType: AppNotiChannelType): NotificationChannel {
        // Android keeps the settings of a channel whose id already exists, so these values take
        // effect only when the channel is first created.
        return newChannel(channelType).apply {
            this.enableLights(true)
            this.setShowBadge(false)
            this.enableVibration(true)
            this.lightColor = Color.GREEN
            this.vibrationPattern = com.nhn.android.calendar.ui.notification.channel.vibrationPattern
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createAllChannels() {
        for (type in AppNotiChannelType.values()) {
            // Deletion runs before creation, so the search over existing ids happens before this
            // type's new channel is added.
            deleteChannelIfMigrated(type)
            createChannel(type)
        }

        // The flag is cleared only after the loop, so it stays set while every type is processed.
        resetChannelMigration()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    open fun deleteChannel(channelId: String): Unit? {
        return notificationManager?.deleteNotificationChannel(channelId)
    }

    fun getChannelId(type: AppNotiChannelType): String {
        return type.channelId
    }

    @get:RequiresApi(Build.VERSION_CODES.O)
    open val userChannels: List<NotificationChannel>
        get() = notificationManager?.let { manager ->
            manager.notificationChannels
                .filterNot { DEFAULT_CHANNEL_ID == it.id }
                .toList()
        } ?: emptyList()

    private val migration: AppNotiChannelMigration by lazy {
        AppNotiChannelMigration(
            this,
            MigrationPreferences(context)
        )
    }

    companion object {
        private const val DEFAULT_CHANNEL_ID = "miscellaneous"

        @get:JvmStatic
        val instance: AppNotiChannelSupport by lazy { AppNotiChannelSupport(AppComponents.getContext()) }
    }
}
