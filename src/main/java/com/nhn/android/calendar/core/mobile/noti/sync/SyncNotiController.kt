/*
 * Shows an ongoing sync notification with an indeterminate progress bar, then on stop replaces it
 * with completion feedback. The feedback depends on the shared `syncRunType`:
 * `startSyncNotification` sets it, `stopSyncNotification` reads it and `reset` clears it. So a
 * completion toast or notification appears only if start ran before stop. The large icon comes
 * from a `FlavorResourceProvider` fetched lazily through a Hilt entry point. The toast helpers
 * post to the main looper so they can be called from any thread.
 */
package com.nhn.android.calendar.core.mobile.noti.sync

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.nhn.android.calendar.core.common.support.extension.notifyIfEnabled
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.sync.SyncRunType
import com.nhn.android.calendar.core.mobile.noti.R
import com.nhn.android.calendar.core.mobile.resource.FlavorResourceProvider
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.core.noti.channel.CalendarNotiChannel

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object SyncNotiController {

    /**
     * Lazy, so the entry point lookup waits until the first `startSyncNotification` needs the
     * large icon.
     */
    private val resourceProviderLazy = lazy { createResourceProvider() }
    private val resourceProvider: FlavorResourceProvider
        get() = resourceProviderLazy.value

    /**
     * A null value makes `stopSyncNotification` only cancel the notification. The value is not
     * cleared by stop, so a second stop without a new start gives the same feedback again.
     */
    var syncRunType: SyncRunType? = null

    private fun createResourceProvider(): FlavorResourceProvider {
        return EntryPoints.get(
            ContextLocator.getApplicationContext(),
            SyncNotiControllerEntryPoint::class.java
        ).getFlavorResourceProvider()
    }

    /**
     * Looks up the name at runtime. If "app_name" is missing, `getIdentifier` returns 0 and
     * `getString(0)` throws `Resources.NotFoundException`.
     */
    private fun getAppName(context: Context): String {
        val resources = context.resources
        val appNameId = resources.getIdentifier("app_name", "string", context.packageName)
        return context.getString(appNameId)
    }

    private fun getNotificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun showFirstRunToast(context: Context) {
        Toast.makeText(context, context.getString(R.string.sync_first_run), Toast.LENGTH_LONG)
            .show()
    }

    private fun showRunningToast(context: Context) {
        Toast.makeText(context, context.getString(R.string.sync_normal_run), Toast.LENGTH_LONG)
            .show()
    }

    @JvmStatic
    fun reset() {
        syncRunType = null
    }

    @JvmStatic
    fun showSyncFirstRunningToast(context: Context) {
        // `Toast` needs a looper thread, so the call is posted to the main thread instead of being
        // run on the caller's thread.
        Handler(Looper.getMainLooper()).post {
            showFirstRunToast(context)
        }
    }

    @JvmStatic
    fun showSyncRunningToast(context: Context) {
        Handler(Looper.getMainLooper()).post {
            showRunningToast(context)
        }
    }

    @JvmStatic
    fun startSyncNotification(context: Context, syncRunType: SyncRunType) {
        // Stored first so the later `stopSyncNotification` can choose its feedback.
        this.syncRunType = syncRunType

        val channelId = CalendarNotiChannel.MANUAL_SYNC.id
        val message = context.getString(R.string.sync_start_msg)
        val cancelMessage = context.getString(R.string.sync_running_msg)

        val title = String.format(message, getAppName(context))
        val cancelTitle = String.format(cancelMessage, getAppName(context))

        // From API 31 a `PendingIntent` must declare its mutability, so `FLAG_IMMUTABLE` is used
        // there; older versions get no flags.
        val pendingFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(),
            pendingFlag,
        )

        val largeIconBitmap =
            BitmapFactory.decodeResource(context.resources, resourceProvider.resourceId)
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setContentTitle(title)
            setSmallIcon(R.drawable.count_anim)
            setLargeIcon(largeIconBitmap)
            setContentText(cancelTitle)
            setSubText(context.getString(R.string.external_account_syncing_wait))
            setContentIntent(pendingIntent)
            // Ongoing plus indeterminate progress (0, 0, true) gives an animated bar the user
            // cannot swipe away until `stopSyncNotification` cancels it.
            setOngoing(true)
            setProgress(0, 0, true)
        }

        // Uses the same ID as `stopSyncNotification`, which is how stop finds and cancels this
        // notification.
        getNotificationManager(context).notifyIfEnabled(
            NotificationType.SYNC.value,
            builder.build()
        )
    }

    @JvmStatic
    fun stopSyncNotification(context: Context, message: String) {
        val notificationManager = getNotificationManager(context)
        // Cancelling happens before the run-type check, so the ongoing notification goes away even
        // when `syncRunType` is null.
        notificationManager.cancel(NotificationType.SYNC.value)

        // For example, EXTERNAL shows only a toast, MANUAL posts a dismissible notification titled
        // with `message`, and null or any other type does nothing more.
        when (syncRunType) {
            null -> return
            SyncRunType.EXTERNAL -> {
                Toast.makeText(
                    context,
                    R.string.external_sync_complete_msg,
                    Toast.LENGTH_LONG
                ).show()
            }
            SyncRunType.MANUAL -> {
                val channelId = CalendarNotiChannel.MANUAL_SYNC.id
                val builder = NotificationCompat.Builder(context, channelId).apply {
                    setSmallIcon(R.drawable.white_noti_icon)
                    setSubText(message)
                    // Unlike the ongoing notification, tapping this one dismisses it.
                    setAutoCancel(true)

                    val pendingFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        0
                    }

                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        Intent(),
                        pendingFlag,
                    )

                    setContentIntent(pendingIntent)
                    setContentTitle(message)
                }

                notificationManager.notifyIfEnabled(
                    NotificationType.SYNC.value,
                    builder.build()
                )
            }
            else -> return
        }
    }

    /**
     * Lets this non-injected object get `FlavorResourceProvider` from the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SyncNotiControllerEntryPoint {
        fun getFlavorResourceProvider(): FlavorResourceProvider
    }
}
