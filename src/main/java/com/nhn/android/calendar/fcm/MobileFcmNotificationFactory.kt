/*
 * Builds the CalendarNotification for each kind of FCM push. Every builder makes an activity
 * PendingIntent to NotificationIntentActivity from a key produced by the injected
 * IntentKeyGenerator. It then passes the channel, icons, texts and tags to FcmNotiFactory or, for
 * schedule pushes, to NaverScheduleNotiFactory. The two typed builders only rewrite the title and
 * delegate to createNaverScheduleNotification, which also adds a delete broadcast. Most missing
 * payload fields fall back to empty strings.
 */
package com.nhn.android.calendar.fcm

import android.content.Context
import android.graphics.BitmapFactory
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.mobile.noti.NotificationClearReceiver
import com.nhn.android.calendar.core.mobile.noti.NotificationIntentActivity
import com.nhn.android.calendar.core.mobile.noti.fcm.schedule.MobileScheduleNotiData
import com.nhn.android.calendar.core.mobile.noti.fcm.schedule.MobileShareCalendarScheduleNotiData
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.core.noti.CalendarNotification
import com.nhn.android.calendar.core.noti.channel.CalendarNotiChannel
import com.nhn.android.calendar.core.noti.fcm.FcmNotiFactory
import com.nhn.android.calendar.core.noti.fcm.FcmNotificationFactory
import com.nhn.android.calendar.core.noti.fcm.model.FcmType
import com.nhn.android.calendar.core.noti.fcm.model.isShareCalendarEventChange
import com.nhn.android.calendar.core.noti.fcm.schedule.NaverScheduleNotiData
import com.nhn.android.calendar.core.noti.fcm.schedule.NaverScheduleNotiFactory
import com.nhn.android.calendar.core.noti.intent.IntentKeyGenerator
import com.nhn.android.calendar.core.noti.intent.PendingIntentUtils
import com.nhn.android.calendar.core.noti.tag.NotificationTagGenerator
import javax.inject.Inject

class MobileFcmNotificationFactory @Inject constructor(
    private val keyGenerator: IntentKeyGenerator,
) : FcmNotificationFactory {

    /**
     * MobileFcmHandler calls this for a share-calendar member acceptance; it reads the payload
     * keys cid, shareCalendarName and messageSender.
     */
    override fun createNotification(context: Context, data: Map<String, String>): CalendarNotification {
        val cid = data["cid"].orEmpty()
        // The promotion key is built from cid, which also seeds the tag, so pushes for the same
        // calendar id get the same tag.
        val key = keyGenerator.createPromotionIntentKey(cid)
        // Request code 1000 is also used by the share, schedule and rejection builders.
        val intent = PendingIntentUtils.getActivityPendingIntent(
            context,
            NotificationIntentActivity::class.java,
            key,
            1000,
        )
        // The bracketed label comes from a string resource and the calendar name follows it, for
        // example "[label] Team".
        val title = "[${context.getString(R.string.calendar_invitation_accept_alarm)}] ${data["shareCalendarName"]}"
        val sender = data["messageSender"].orEmpty()
        // The sender fills the format argument of the message resource and is empty when the key
        // is absent.
        val body = context.getString(R.string.calendar_invitation_accept_msg, sender)
        return FcmNotiFactory.createNotification(
            channel = CalendarNotiChannel.SHARE_CALENDAR,
            context = context,
            icon = BitmapFactory.decodeResource(context.resources, R.drawable.icon),
            smallIconResId = R.drawable.white_noti_icon,
            title = title,
            body = body,
            pendingIntent = intent,
            innerTag = NotificationType.FCM_PUSH.tag,
            notificationTypeValue = NotificationType.FCM_PUSH.value,
            notificationTag = NotificationTagGenerator.memberAcceptedTag(cid),
        )
    }

    override fun createNotificationWithType(context: Context, fcmType: FcmType, data: Map<String, String>): CalendarNotification {
        // The share-calendar schedule data is built from the payload and the context's locale.
        val notiData = MobileShareCalendarScheduleNotiData.createFromData(data, LocaleInfo.getLocale(context))
        val content = data["content"].orEmpty()
        // 문자열 리소스가 없으면(-1) 접두어 없이 내용만 사용한다.
        val stringRes = MobileFcmNotificationFactoryKt.shareEventStringRes(fcmType)
        // For content "Lunch" and a resource reading "Changed", the title becomes "[Changed]
        // Lunch".
        val text = if (stringRes != -1) "[${context.getString(stringRes)}] $content" else content
        // Only the title is replaced, in a copy; the delegate picks the channel and tag from
        // fcmType.
        return createNaverScheduleNotification(
            context = context,
            fcmType = fcmType,
            data = data,
            naverScheduleNotiData = notiData.copy(title = text)
        )
    }

    override fun createCalendarNotification(context: Context, data: Map<String, String>): CalendarNotification {
        // The key holds nothing from the payload.
        val key = keyGenerator.createEmptyIntentKey()
        val intent = PendingIntentUtils.getActivityPendingIntent(
            context,
            NotificationIntentActivity::class.java,
            key,
            1004,
        )
        // Title and content come straight from the payload, each empty when absent, and
        // generateTag takes no input, so the tag does not depend on the message.
        return FcmNotiFactory.createNotification(
            channel = CalendarNotiChannel.SCHEDULE,
            context = context,
            icon = BitmapFactory.decodeResource(context.resources, R.drawable.icon),
            smallIconResId = R.drawable.white_noti_icon,
            title = data["title"] ?: "",
            body = data["content"] ?: "",
            pendingIntent = intent,
            innerTag = NotificationType.FCM_PUSH.tag,
            notificationTypeValue = NotificationType.FCM_PUSH.value,
            notificationTag = NotificationTagGenerator.generateTag(),
        )
    }

    override fun createCalendarNotificationWithType(context: Context, fcmType: FcmType, data: Map<String, String>): CalendarNotification {
        // Same flow as createNotificationWithType, but with MobileScheduleNotiData and the
        // appointment label lookup; the delegate then uses the schedule channel unless the type is
        // also a share-event change.
        val notiData = MobileScheduleNotiData.createFromData(data, LocaleInfo.getLocale(context))
        val content = data["content"].orEmpty()
        // 문자열 리소스가 없으면(-1) 접두어 없이 내용만 사용한다.
        val stringRes = MobileFcmNotificationFactoryKt.appointmentStringRes(fcmType)
        val text = if (stringRes != -1) "[${context.getString(stringRes)}] $content" else content
        return createNaverScheduleNotification(
            context = context,
            fcmType = fcmType,
            data = data,
            naverScheduleNotiData = notiData.copy(title = text)
        )
    }

    override fun createShareNotification(context: Context, data: Map<String, String>): CalendarNotification {
        // The landing URL, empty if absent, goes into the key that the tapped notification
        // carries.
        val landingUrl = data["landingUrl"].orEmpty()
        val key = keyGenerator.createBaseIntentKey(landingUrl)
        val intent = PendingIntentUtils.getActivityPendingIntent(
            context,
            NotificationIntentActivity::class.java,
            key,
            1000,
        )

        val imageUrl = data["imageUrl"]
        // An absent or empty imageUrl skips loading, and the elvis also catches a null from
        // loadBitmap, so in either case the app icon is used. loadBitmap runs inline on the
        // calling thread.
        val bitmap = imageUrl?.takeIf { it.isNotEmpty() }
            ?.let {
                MobileFcmNotificationFactoryKt.loadBitmap(context, it)
            }
            ?: BitmapFactory.decodeResource(context.resources, R.drawable.icon)

        // Marked FCM_PUSH as the inner tag but typed and tagged as PROMOTION; every promotion push
        // shares the same constant tag.
        return FcmNotiFactory.createNotification(
            channel = CalendarNotiChannel.PROMOTION,
            context = context,
            smallIconResId = R.drawable.white_noti_icon,
            icon = bitmap,
            title = context.resources.getString(R.string.app_name),
            body = data["content"].orEmpty(),
            pendingIntent = intent,
            innerTag = NotificationType.FCM_PUSH.tag,
            notificationTypeValue = NotificationType.PROMOTION.value,
            notificationTag = NotificationType.PROMOTION.tag,
        )
    }

    override fun createNaverScheduleNotification(
        context: Context,
        fcmType: FcmType,
        data: Map<String, String>,
        naverScheduleNotiData: NaverScheduleNotiData
    ): CalendarNotification {
        // The key is built from both the type and the whole payload.
        val key = keyGenerator.createIntentKeyForType(fcmType, data)
        val pendingIntent = PendingIntentUtils.getActivityPendingIntent(
            context,
            NotificationIntentActivity::class.java,
            key,
            1000,
        )
        // A broadcast to NotificationClearReceiver is passed to the factory as the trash action,
        // with its own request code 1003.
        val deletePendingIntent = PendingIntentUtils.getBroadcastPendingIntent(
            context,
            NotificationClearReceiver::class.java,
            requestCode = 1003,
        )

        // Share-event-change types use the share-calendar channel and shareScheduleTag, and all
        // other types use the schedule channel and scheduleTag. Both tags are keyed by serverId,
        // so pushes for one event share a tag.
        return NaverScheduleNotiFactory.createNotification(
            channel = if (fcmType.isShareCalendarEventChange()) CalendarNotiChannel.SHARE_CALENDAR else CalendarNotiChannel.SCHEDULE,
            context = context,
            icon = BitmapFactory.decodeResource(context.resources, R.drawable.icon),
            smallIconResId = R.drawable.white_noti_icon,
            naverScheduleNotiData = naverScheduleNotiData,
            pendingIntent = pendingIntent,
            trashPendingIntent = deletePendingIntent,
            innerTag = NotificationType.FCM_PUSH.tag,
            notificationTag = if (fcmType.isShareCalendarEventChange()) {
                NotificationTagGenerator.shareScheduleTag(naverScheduleNotiData.serverId)
            } else {
                NotificationTagGenerator.scheduleTag(naverScheduleNotiData.serverId)
            }
        )
    }

    override fun createReminderNotification(context: Context, data: Map<String, String>): CalendarNotification {
        // The rejection counterpart of createNotification: it reads the same payload keys and uses
        // the same channel, but with a notification intent key, the reject strings and
        // memberRejectedTag.
        val cid = data["cid"] ?: ""
        val key = keyGenerator.createNotificationIntentKey(cid)
        val intent = PendingIntentUtils.getActivityPendingIntent(
            context,
            NotificationIntentActivity::class.java,
            key,
            1000,
        )

        val title = "[${context.getString(R.string.calendar_invitation_reject_alarm)}] ${data["shareCalendarName"]}"
        val sender = data["messageSender"] ?: ""
        val body = context.getString(R.string.calendar_invitation_reject_msg, sender)

        return FcmNotiFactory.createNotification(
            channel = CalendarNotiChannel.SHARE_CALENDAR,
            context = context,
            icon = BitmapFactory.decodeResource(context.resources, R.drawable.icon),
            smallIconResId = R.drawable.white_noti_icon,
            title = title,
            body = body,
            pendingIntent = intent,
            innerTag = NotificationType.FCM_PUSH.tag,
            notificationTypeValue = NotificationType.FCM_PUSH.value,
            notificationTag = NotificationTagGenerator.memberRejectedTag(cid),
        )
    }

    override fun createInviteNotification(context: Context, data: Map<String, String>): CalendarNotification {
        // The default key and request code 1008 are not reused by the other builders here.
        val key = keyGenerator.createDefaultIntentKey()
        val intent = PendingIntentUtils.getActivityPendingIntent(
            context,
            NotificationIntentActivity::class.java,
            key,
            1008,
        )
        // The habit channel, inner tag and notification tag all come from HABIT_ENCOURAGE, and the
        // tag is the same for every such push.
        return FcmNotiFactory.createNotification(
            channel = CalendarNotiChannel.HABIT_ENCOURAGE,
            context = context,
            icon = BitmapFactory.decodeResource(context.resources, R.drawable.icon),
            smallIconResId = R.drawable.white_noti_icon,
            title = context.resources.getString(R.string.app_name),
            body = data["content"].orEmpty(),
            pendingIntent = intent,
            innerTag = NotificationType.HABIT_ENCOURAGE.tag,
            notificationTypeValue = NotificationType.HABIT_ENCOURAGE.value,
            notificationTag = NotificationType.HABIT_ENCOURAGE.tag,
        )
    }
}
