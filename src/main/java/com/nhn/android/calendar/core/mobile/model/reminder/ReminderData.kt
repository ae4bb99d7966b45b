/*
 * Pairs a reminder type with an alarm type as one immutable value.
 */
package com.nhn.android.calendar.core.mobile.model.reminder

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType

data class ReminderData(
    val reminderType: ReminderType,
    val alarmType: AlarmType,
)
