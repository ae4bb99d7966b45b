/*
 * Deletes an earlier notification channel of a given type, but only while the migration flag in
 * MigrationPreferences is set, and lets the owner clear that flag afterwards. Channels are matched
 * by a fixed id prefix, picked per type, against the ids the support class reports as user
 * channels.
 */
package com.nhn.android.calendar.ui.notification.channel

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.migration.MigrationPreferences
import timber.log.Timber

/**
 * 푸시 Channel 생성 시, 진행하는 채널 Migration class.
 */
class AppNotiChannelMigration(
    val appNotiChannelSupport: AppNotiChannelSupport,
    val migrationPreferences: MigrationPreferences
) {

    @RequiresApi(Build.VERSION_CODES.O)
    private fun deleteChannel(channelType: AppNotiChannelType) {
        // At most one id is found, and if no channel matches the type, channelId stays null and
        // nothing is deleted.
        val channelId: String? = findChannelId(channelType)
        Timber.d("deleteChannel $channelId")
        channelId?.apply {
            appNotiChannelSupport.deleteChannel(this)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun findChannelId(channelType: AppNotiChannelType): String? {
        val channelIds = appNotiChannelSupport.userChannels
            .map(NotificationChannel::getId)
        for (id in channelIds) {
            // The first matching id wins, so if several channels share the prefix, only one of
            // them is removed per call.
            if (isChannelOfType(channelType, id)) {
                return id
            }
        }
        return null
    }

    private fun isChannelOfType(channelType: AppNotiChannelType, channelId: String): Boolean {
        return channelId.startsWith(getChannelPrefix(channelType))
    }

    fun resetMigration() {
        migrationPreferences.resetNotiChannelIdMigration()
    }

    @VisibleForTesting
    fun getChannelPrefix(channelType: AppNotiChannelType): String {
        // SYNC_CHANNEL maps to one prefix and every other type shares the second one.
        return if (channelType == AppNotiChannelType.SYNC_CHANNEL) "수동 동기화" else "일정"
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun deleteChannelIfMigrated(channelType: AppNotiChannelType) {
        if (!migrationPreferences.isNotiChannelIdMigration) {
            return
        }

        deleteChannel(channelType)
    }
}
