/*
 * Manages notification channels for the calendar. Every channel built here is given lights,
 * vibration, a green light colour and no badge, on top of the default build. clearChannels goes
 * through each CalendarNotiChannel entry: it deletes the matching existing channel only when the
 * channel-id migration flag is set, then builds and creates the channel again. The flag is reset
 * only after the loop has finished.
 */
package com.nhn.android.calendar.feature.notification.ui.channel

import android.app.NotificationChannel
import android.content.Context
import android.graphics.Color
import com.nhn.android.calendar.core.mobile.datastore.MigrationPreferences
import com.nhn.android.calendar.core.noti.channel.CalendarNotiChannel
import com.nhn.android.calendar.core.noti.channel.NotiChannelManager
import com.nhn.android.calendar.core.noti.channel.matchesChannelName
import javax.inject.Inject
import timber.log.Timber

internal class MobileNotiChannelManager @Inject constructor(
    private val context: Context,
    private val migrationPreferences: MigrationPreferences,
) : NotiChannelManager {
    /**
     * These overrides only forward to the NotiChannelManager default implementations.
     */
    override fun getChannels(context: Context): List<NotificationChannel> {
        return super.getChannels(context)
    }

    override fun buildChannel(context: Context, calendarNotiChannel: CalendarNotiChannel): NotificationChannel {
        // apply changes the default-built channel and then returns that same object.
        return super.buildChannel(context, calendarNotiChannel).apply {
            enableLights(true)
            setShowBadge(false)
            enableVibration(true)
            lightColor = Color.GREEN
            vibrationPattern = MobileNotiChannelManagerKt.getVibrationPattern()
        }
    }

    override fun deleteChannel(context: Context, channelId: String) {
        return super.deleteChannel(context, channelId)
    }

    override fun createChannel(context: Context, channel: NotificationChannel) {
        return super.createChannel(context, channel)
    }

    private fun deleteChannel(calNotiChannel: CalendarNotiChannel) {
        // Matches by channel name against the currently registered channel ids. The result is null
        // when none match, and then nothing is deleted.
        val channelId = findChannelId(calNotiChannel)
        Timber.d("deleteChannel $channelId")
        channelId?.let {
            // Both overloads share the name, so this call goes to the public two-argument
            // override.
            deleteChannel(context, it)
        }
    }

    private fun findChannelId(calNotiChannel: CalendarNotiChannel): String? {
        return getChannels(context)
            .map { it.id }
            .firstOrNull { calNotiChannel.matchesChannelName(it) }
    }

    private fun deleteChannelIfOnOldMigratedVersion(calNotiChannel: CalendarNotiChannel) {
        when {
            // When the migration flag is not set, no channel is deleted, but clearChannels still
            // recreates every channel.
            !migrationPreferences.isNotiChannelIdMigrated() -> {
                return
            }
            else -> {
                deleteChannel(calNotiChannel)
            }
        }
    }

    override fun clearChannels() {
        CalendarNotiChannel.entries.forEach { calNotiChannel ->
            deleteChannelIfOnOldMigratedVersion(calNotiChannel)
            buildChannel(context, calNotiChannel)
                .run { createChannel(context, this) }
        }
        // Runs after the loop, so every entry is checked against the same flag value.
        migrationPreferences.resetNotiChannelIdMigration()
    }
}
