/*
 * Three singleton footer states for reminders: empty, default alarm info, or default alarm link
 * info.
 */
package com.nhn.android.calendar.core.mobile.model.reminder

sealed class ReminderFooterUiType {
    object Empty : ReminderFooterUiType()
    object DefaultAlarmInfo : ReminderFooterUiType()
    object DefaultAlarmLinkInfo : ReminderFooterUiType()
}
