/*
 * Maps schedule detail data to reminder row state, or to null when a refresh touches neither
 * reminders nor colour.
 */
package com.nhn.android.calendar.feature.detail.reminder.ui

import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

/**
 * A null refreshFieldList builds state unconditionally; isTextSelected is true only with at least
 * one reminder.
 */
fun ScheduleUiData.toReminderUiState(): ReminderUiState? = if (
    refreshFieldList != null &&
    !refreshFieldList!!.contains(RefreshField.ReminderList) &&
    !refreshFieldList!!.contains(RefreshField.CategoryColor)
) {
    null
} else {
    ReminderUiState(
        reminderList,
        displayColor,
        !scheduleAuthority.isReadOnly,
        !(reminderList.isNullOrEmpty()),
    )
}
