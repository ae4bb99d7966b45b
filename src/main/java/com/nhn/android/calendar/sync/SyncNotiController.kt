/*
 * Shows an ongoing sync notification with an indeterminate progress bar while a sync runs, then
 * removes or replaces it when the sync ends. It also posts toasts to the main thread.
 * showSyncNotification stores the run type in currentRunType, and onSyncFinished reads it back to
 * decide the outcome: nothing for null, a toast for EXTERNAL, or a dismissable notification
 * carrying the message for MANUAL. Both notifications use the same id, so the finish notification
 * replaces the ongoing one. onSyncFinished never resets currentRunType, so clearCurrentRunType has
 * to be called separately.
 */
package com.nhn.android.calendar.sync

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.common.AppToast
import com.nhn.android.calendar.ui.notification.channel.AppNotiChannelSupport
import com.nhn.android.calendar.ui.notification.channel.AppNotiChannelType
import com.nhn.android.calendar.ui.notification.model.NotificationType

object SyncNotiController {

    /**
     * Written by showSyncNotification and read by onSyncFinished. It keeps its value after a
     * finish until clearCurrentRunType sets it back to null.
     */
    var currentRunType: SyncRunType? = null

    @JvmStatic
    fun clearCurrentRunType() {
        currentRunType = null
    }

    @JvmStatic
    fun showSyncFirstRunningToast() {
        // Posting to the main looper lets a sync worker thread show the toast.
        Handler(Looper.getMainLooper())
            .post {
                AppToast.showText(context.getString(R.string.sync_first_run), Toast.LENGTH_LONG)
            }
    }

    @JvmStatic
    fun showSyncRunningToast() {
        Handler(Looper.getMainLooper())
            .post {
                AppToast.showText(context.getString(R.string.sync_normal_run), Toast.LENGTH_LONG)
            }
    }

    /**
     * Read once, when the object is first used, and shared by every method here.
     */
    val context: Context = AppComponents.context()
    /**
     * Looks up the app name resource by name on each read, using the context's own package.
     */
    private val appName: String get() = context.getString(context.resources.getIdentifier("app_name", "string", context.packageName))
    private val notificationManager: NotificationManager
        get() {
            return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

    @JvmStatic
    fun showSyncNotification(syncRunType: SyncRunType) {
        currentRunType = syncRunType

        val channelId = AppNotiChannelSupport.instance.getNotificationChannelId(AppNotiChannelType.SYNC_CHANNEL)
        // The app name is substituted into the format string to build the ticker text, and into
        // the next line's string to build the title.
        val ticker = String.format(context.getString(R.string.sync_start_msg), appName)
        val title = String.format(context.getString(R.string.sync_running_msg), appName)
        val contentIntent = PendingIntent.getActivity(context, 0, Intent(), 0)

        val icon = BitmapFactory.decodeResource(context.resources, R.drawable.icon)
        val notification = NotificationCompat.Builder(context, channelId)
            .setTicker(ticker)
            .setSmallIcon(R.drawable.count_anim)
            .setLargeIcon(icon)
            .setContentTitle(title)
            .setContentText(context.getString(R.string.external_account_syncing_wait))
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .setProgress(0, 0, true)
            .build()
        // onSyncFinished uses this same id to cancel the notification or replace it.
        notificationManager.notify(NotificationType.SYNC.value, notification)
    }

    @JvmStatic
    fun onSyncFinished(message: String) {
        val manager = notificationManager
        // Cancelled before the branch runs, so for null, ACTION, FOREGROUND and BACKGROUND the
        // only effect is removing the ongoing notification.
        manager.cancel(NotificationType.SYNC.value)
        val syncRunType = currentRunType

        when {
            syncRunType == null -> return
            syncRunType == SyncRunType.EXTERNAL -> {
                AppToast.showToast(R.string.external_sync_complete_msg, Toast.LENGTH_LONG)
                return
            }
            // Tests the field rather than the local copy, which holds the value read just above.
            currentRunType == SyncRunType.MANUAL -> {
                val channelId = AppNotiChannelSupport.instance.getNotificationChannelId(AppNotiChannelType.SYNC_CHANNEL)
                val contentIntent = PendingIntent.getActivity(context, 0, Intent(), 0)
                val notification = NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.white_noti_icon)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setTicker(message)
                    .build()
                manager.notify(NotificationType.SYNC.value, notification)
            }
            else -> return
        }
    }
}
