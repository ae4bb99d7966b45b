/*
 * Keeps one daily repeating diary reminder alarm, whose broadcast goes to the receiver class
 * supplied by the app components. scheduleAlarm replaces any existing PendingIntent and registers
 * an inexact daily RTC_WAKEUP alarm, cancelAlarm removes the alarm if one exists, and
 * rescheduleAlarm runs the two in order using the time stored in DiaryPreference.
 */
package com.nhn.android.calendar.core.mobile.noti.local.diary

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.getSystemService
import com.nhn.android.calendar.core.mobile.appcomponent.MobileAppComponents
import com.nhn.android.calendar.core.mobile.datastore.DiaryPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalTime
import java.util.Calendar
import javax.inject.Inject

class DiaryAlarmManager @Inject constructor(
    private val appComponents: MobileAppComponents,
    private val diaryPreference: DiaryPreference,
    @ApplicationContext private val context: Context
) {
    /**
     * Request code, target and intent are fixed, so every call resolves the same PendingIntent;
     * FLAG_IMMUTABLE is always added to the caller's flags.
     */
    private fun createAlarmIntent(context: Context, flags: Int): PendingIntent? {
        return PendingIntent.getBroadcast(
            context,
            5509,
            Intent(context, appComponents.receiverClass),
            flags or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun cancelAlarm() {
        // FLAG_NO_CREATE yields null when no matching PendingIntent exists, so cancelling with
        // nothing scheduled does nothing.
        createAlarmIntent(context, PendingIntent.FLAG_NO_CREATE)?.also {
            context.getSystemService<AlarmManager>()?.cancel(it)
        }
    }

    fun rescheduleAlarm() {
        cancelAlarm()

        // A null stored time leaves the alarm cancelled.
        diaryPreference.getNotificationTime()?.also {
            scheduleAlarm(it)
        }
    }

    fun scheduleAlarm(localTime: LocalTime) {
        createAlarmIntent(context, PendingIntent.FLAG_CANCEL_CURRENT)
            ?.also {
                Calendar.getInstance().apply {
                    // Only hour and minute are replaced; a time already past today moves to
                    // tomorrow. Seconds and milliseconds keep the current values.
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, localTime.hour)
                    set(Calendar.MINUTE, localTime.minute)
                    // Example: at 21:30 with localTime 09:00 the computed time is earlier than
                    // now, so the first trigger becomes 09:00 tomorrow, then roughly daily.
                    if (timeInMillis < System.currentTimeMillis()) add(Calendar.DATE, 1)
                    context.getSystemService<AlarmManager>()?.setInexactRepeating(
                        AlarmManager.RTC_WAKEUP,
                        timeInMillis,
                        AlarmManager.INTERVAL_DAY,
                        it
                    )
                }
            }
    }
}
