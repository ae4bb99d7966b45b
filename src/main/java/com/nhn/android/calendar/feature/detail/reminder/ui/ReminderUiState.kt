/*
 * Immutable snapshot of the reminder row shown on the schedule detail screen.
 */
package com.nhn.android.calendar.feature.detail.reminder.ui

import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData

data class ReminderUiState(
    val reminderDataList: List<ReminderData>?,
    val colorId: Int,
    val isEnabled: Boolean,
    val isTextSelected: Boolean,
)
