/*
 * Shows and removes the single diary reminder notification. showNotification builds it on the
 * diary channel with a large icon from the flavor resource provider and attaches a content intent
 * that opens NotificationIntentActivity with the diary type as its data URI. It posts the
 * notification under NotificationType.DIARY.value, the same id that cancelNotification clears. The
 * resource provider is looked up through a Hilt entry point on first use and then reused.
 */
package com.nhn.android.calendar.core.mobile.noti.local.diary

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.getSystemService
import com.nhn.android.calendar.core.common.support.extension.notifyIfEnabled
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.noti.NotificationIntentActivity
import com.nhn.android.calendar.core.mobile.noti.R
import com.nhn.android.calendar.core.mobile.resource.FlavorResourceProvider
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.core.noti.channel.CalendarNotiChannel
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object DiaryNotification {
    /**
     * Resolved on first access only; later reads reuse the same provider instance.
     */
    private val resourceProviderLazy = lazy { resolveResourceProvider() }

    private val resourceProvider: FlavorResourceProvider
        get() = resourceProviderLazy.value

    private val diaryTypeString: String
        get() = NotificationType.DIARY.value.toString()

    private fun resolveResourceProvider(): FlavorResourceProvider {
        val entryPoint = EntryPoints.get(
            ContextLocator.getApplicationContext(),
            DiaryNotificationEntryPoint::class.java
        )
        return entryPoint.getFlavorResourceProvider()
    }

    /**
     * The activity receives the diary type string as its intent data; CLEAR_TOP with SINGLE_TOP
     * reuses an instance already on top of the task instead of stacking a new one.
     */
    private fun createLaunchIntent(context: Context): Intent {
        return Intent(context, NotificationIntentActivity::class.java)
            .also {
                it.data = Uri.parse(diaryTypeString)
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
    }

    /**
     * FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code and replaces its extras on
     * each call.
     */
    private fun createContentIntent(context: Context) = PendingIntent.getActivity(
        context,
        1007,
        createLaunchIntent(context),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    fun showNotification(context: Context) {
        val bitmap =
            BitmapFactory.decodeResource(context.resources, resourceProvider.resourceId)
        val builder = NotificationCompat
            .Builder(context, CalendarNotiChannel.DIARY.id)
            .setTicker(context.resources.getString(R.string.push_notification_diary))
            .setContentTitle(context.resources.getString(R.string.app_name))
            .setContentText(context.resources.getString(R.string.push_notification_diary))
            .setWhen(System.currentTimeMillis())
            .setLargeIcon(bitmap)
            .setSmallIcon(R.drawable.white_noti_icon)
            .setAutoCancel(true)
            .build()
            .also {
                // The content intent is set on the built Notification rather than through the
                // builder; setAutoCancel above removes the notification when it is tapped.
                it.contentIntent = createContentIntent(context)
            }

        context.getSystemService<NotificationManager>()
            ?.notifyIfEnabled(NotificationType.DIARY.value, builder)
    }

    fun cancelNotification(context: Context) {
        context.getSystemService<NotificationManager>()?.cancel(NotificationType.DIARY.value)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DiaryNotificationEntryPoint {
        fun getFlavorResourceProvider(): FlavorResourceProvider
    }
}
