/*
 * Bundles everything the reminder layout needs to render into one immutable value, so each change
 * produces a new instance through copy.
 */
package com.nhn.android.calendar.feature.detail.reminder.ui

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderFooterUiType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair

/**
 * errorMessages defaults to empty and reminderLayoutEditState to INIT, so callers pass them only
 * when an error or edit step applies.
 */
data class ReminderLayoutState(
    val uiColor: UiColor,
    val reminderTapType: ReminderType,
    val errorMessages: List<String> = emptyList(),
    val writeCustomReminderAvailable: Boolean,
    val footerUiType: ReminderFooterUiType,
    val selectedAlarmSetPair: AlarmSetPair,
    val alarmTypeList: List<AlarmType>,
    val reminderLayoutEditState: ReminderLayoutEditState = ReminderLayoutEditState.INIT,
)
