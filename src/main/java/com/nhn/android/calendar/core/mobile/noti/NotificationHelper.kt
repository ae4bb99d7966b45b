/*
 * Builds the pieces that local notifications share: a tag per notification type, the activity
 * intent that a tap opens, the broadcast intent that a dismissal sends to
 * NotificationClearReceiver, and a stored flag for resetting local alarms.
 * NotificationClearReceiver cancels notifications using the tag from makeHeaderTag paired with the
 * type's value as id. The flag lives in private shared preferences under one key, which the last
 * two methods read and write.
 */
package com.nhn.android.calendar.core.mobile.noti

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.nhn.android.calendar.core.model.noti.NotificationType

/**
 * Tags and tap/delete intents for local notifications.
 */
object NotificationHelper {

    /**
     * Each kind of notification gets its own request code: 1002 for schedules, 1004 for to-dos and
     * 1006 for the rest. This keeps pending intents of different kinds from being taken for one
     * another.
     */
    private const val REQUEST_CODE_BASE = 1000
    private const val REQUEST_CODE_SCHEDULE = REQUEST_CODE_BASE + 2
    private const val REQUEST_CODE_TODO = REQUEST_CODE_BASE + 4
    private const val REQUEST_CODE_OTHER = REQUEST_CODE_BASE + 6

    /** Same separator as the intent keys of MobileIntentKeyGenerator. */
    private const val SEPARATOR_TOKEN = "###"

    private const val PREF_NAME = "navercalendar_config_pref"
    private const val KEY_NEED_RESET_LOCAL_NOTI_ALARM = "needResetLocalNotiAlarm"

    /**
     * A notification must be cancelled with the same tag it was posted with, so these mappings
     * must not change while notifications are showing.
     */
    @JvmStatic
    fun makeHeaderTag(type: NotificationType): String = when (type) {
        NotificationType.SCHEDULE -> NotificationString.NAVER_SCHEDULE_TYPE
        NotificationType.TODO -> NotificationString.NAVER_TODO_TYPE
        NotificationType.APPOINTMENT -> NotificationString.NAVER_APPOINTMENT_TYPE
        NotificationType.GOAL -> NotificationString.NAVER_GOAL_TYPE
        NotificationType.FCM_PUSH -> NotificationString.NAVER_NPUSH_TYPE
        else -> ""
    }

    /**
     * A tap opens NotificationIntentActivity with "type###scheduleId" as data, so intents of
     * different schedules stay distinct under one request code.
     */
    @JvmStatic
    fun makePendingIntent(context: Context, scheduleId: String, notiType: NotificationType): PendingIntent {
        val intent = Intent(context, NotificationIntentActivity::class.java).apply {
            // For example, scheduleId 42 gives data that ends in ###42, with the type's value
            // before the separator.
            data = Uri.parse("${notiType.value}$SEPARATOR_TOKEN$scheduleId")
            // Together, CLEAR_TOP and SINGLE_TOP reuse an instance of the activity already in the
            // task, clearing the activities above it, rather than stacking a new one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        val requestCode = when (notiType) {
            NotificationType.SCHEDULE -> REQUEST_CODE_SCHEDULE
            NotificationType.TODO -> REQUEST_CODE_TODO
            else -> REQUEST_CODE_OTHER
        }
        // With FLAG_UPDATE_CURRENT, an equal intent under the same request code gets back the
        // existing pending intent with its extras replaced. FLAG_IMMUTABLE stops the sender from
        // filling in the intent.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /** Sent when the user dismisses a notification. */
    @JvmStatic
    fun makeBroadCastPendingIntent(context: Context, requestCode: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            requestCode,
            Intent(context, NotificationClearReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

    /** True until the local alarms have been reset once (on first start, or after it was asked). */
    @JvmStatic
    fun isNeedResetLocalNotiAlarm(context: Context): Boolean =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_NEED_RESET_LOCAL_NOTI_ALARM, true)

    /**
     * apply changes the in-memory preferences at once and writes to disk in the background. A call
     * to isNeedResetLocalNotiAlarm right after this one already sees the new value.
     */
    @JvmStatic
    fun setChangedResetLocalNotiAlarm(context: Context, isNeedReset: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_NEED_RESET_LOCAL_NOTI_ALARM, isNeedReset)
            .apply()
    }
}
