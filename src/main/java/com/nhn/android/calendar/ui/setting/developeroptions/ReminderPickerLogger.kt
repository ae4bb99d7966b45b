/*
 * Logs each reminder picker data change as an error-level entry that starts with "reminderPicker"
 * and includes the changed item.
 */
package com.nhn.android.calendar.ui.setting.developeroptions

import com.nhn.android.calendar.ui.common.AppLog
import com.nhn.android.calendar.ui.views.ReminderPickerView

internal object ReminderPickerLogger : ReminderPickerView.ReminderPickerListener {
    override fun onDataChanged(it: ReminderPickerView.ReminderItem) {
        AppLog.e("reminderPicker $it")
    }
}
