/*
 * Renders RVariant2BtnReminder with ReminderActionType.Push as its only argument, the two-button
 * counterpart of VariantPreview12.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType

internal object VariantPreview14 {

    @Composable
    fun content() {
        RVariant2BtnReminder(
            type = ReminderActionType.Push,
        )
    }
}
