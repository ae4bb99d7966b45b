package com.nhn.android.calendar.core.mobile.common

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build

/**
 * exact alarm 권한이 있으면 exact alarm을, 없으면 inexact alarm을 설정한다. (idle 상태에서도 동작)
 */
fun AlarmManager.setExactAlarmAllowWhileIdle(
    type: Int,
    triggerAtMillis: Long,
    operation: PendingIntent,
) {
    // canScheduleExactAlarms exists only from API 31 (S). Older versions need no permission check,
    // so they always schedule the exact alarm.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (canScheduleExactAlarms()) {
            setExactAndAllowWhileIdle(type, triggerAtMillis, operation)
        } else {
            // Without the permission, setExactAndAllowWhileIdle throws SecurityException, so this
            // falls back to an inexact alarm that can still fire in idle.
            setAndAllowWhileIdle(type, triggerAtMillis, operation)
        }
    } else {
        setExactAndAllowWhileIdle(type, triggerAtMillis, operation)
    }
}

/**
 * exact alarm 권한이 있으면 exact alarm을, 없으면 inexact alarm을 설정한다.
 */
fun AlarmManager.setExactAlarm(
    type: Int,
    triggerAtMillis: Long,
    operation: PendingIntent,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (canScheduleExactAlarms()) {
            setExact(type, triggerAtMillis, operation)
        } else {
            set(type, triggerAtMillis, operation)
        }
    } else {
        setExact(type, triggerAtMillis, operation)
    }
}
