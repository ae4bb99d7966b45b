/*
 * Defines every user action the reminder layout reports to its listener. Four plain clicks are
 * singleton objects, and four data classes carry a tab switch, an alarm choice, a custom alarm
 * removal and acknowledged error messages.
 */
package com.nhn.android.calendar.feature.detail.reminder.ui

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType

sealed class ReminderLayoutEvent {

    object UpButtonClick : ReminderLayoutEvent()

    object SaveButtonClick : ReminderLayoutEvent()

    object AddCustomAlarmClick : ReminderLayoutEvent()

    object ManageCalendarClick : ReminderLayoutEvent()

    data class SwitchTapType(
        val tapType: ReminderType,
    ) : ReminderLayoutEvent()

    data class AlarmSelect(
        val alarm: AlarmType,
    ) : ReminderLayoutEvent()

    data class RemoveCustomAlarmClick(
        val customAlarm: AlarmCustomType,
    ) : ReminderLayoutEvent()

    /**
     * Carries the same list that was just shown as snackbars.
     */
    data class ShownErrorMessage(
        val errorMessages: List<String>,
    ) : ReminderLayoutEvent()
}
