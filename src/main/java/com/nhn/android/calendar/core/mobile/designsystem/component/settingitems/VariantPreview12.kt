/*
 * Renders RVariant3BtnReminder for the Push reminder action type only; no other ReminderActionType
 * value is shown.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType

internal object VariantPreview12 {

    @Composable
    fun content() {
        RVariant3BtnReminder(
            type = ReminderActionType.Push,
        )
    }
}
