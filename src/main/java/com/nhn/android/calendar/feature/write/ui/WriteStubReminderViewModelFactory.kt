/*
 * Creates a WriteStubReminderViewModel with a fixed ReminderUiType, since the default factory
 * cannot pass constructor arguments. Any requested class that WriteStubReminderViewModel is not
 * assignable to throws IllegalArgumentException.
 */
package com.nhn.android.calendar.feature.write.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType
import com.nhn.android.calendar.feature.write.logic.WriteStubReminderViewModel

class WriteStubReminderViewModelFactory(private val reminderUiType: ReminderUiType) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(WriteStubReminderViewModel::class.java)) {
            throw IllegalArgumentException()
        }
        @Suppress("UNCHECKED_CAST")
        return WriteStubReminderViewModel(reminderUiType) as T
    }
}
