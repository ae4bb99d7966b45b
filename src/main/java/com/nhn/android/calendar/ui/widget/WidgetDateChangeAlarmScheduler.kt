/*
 * Schedules one exact RTC_WAKEUP alarm for the start of the next local day, which broadcasts a
 * DATE_CHANGED action to WidgetBroadcastMulticaster. Each call builds an identical PendingIntent
 * (same component, action and request code), so the system treats repeated calls as the same
 * operation. For example, a call at 23:59 targets 00:00 of the following day.
 */
package com.nhn.android.calendar.ui.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.nhn.android.calendar.core.mobile.common.setExactAlarm
import com.nhn.android.calendar.legacy.datetime.Datetime
import timber.log.Timber

object WidgetDateChangeAlarmScheduler {

    @JvmStatic
    fun register(context: Context) {
        try {
            val intent = Intent(context, WidgetBroadcastMulticaster::class.java).apply {
                action = "com.nhn.android.calendar.intent.action.DATE_CHANGED"
            }
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                96,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12 and later require an explicit mutability flag, and getBroadcast
                    // throws without one, so FLAG_MUTABLE is added only there.
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                },
            )

            // Fires at the start of the next day
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setExactAlarm(
                type = AlarmManager.RTC_WAKEUP,
                triggerAtMillis = Datetime().setStartOfDay().addDays(1).epochMillis,
                operation = pendingIntent,
            )
        } catch (e: Exception) {
            // Any failure is logged and swallowed, so the caller continues with no alarm
            // scheduled.
            Timber.e(e, "Can't register alarm for changing date.")
        }
    }
}
