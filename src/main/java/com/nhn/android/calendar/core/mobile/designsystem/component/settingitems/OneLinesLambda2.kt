/*
 * Draws a two-button reminder option line with a fixed label and the push reminder action.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType

internal object OneLinesLambda2 {
    @Composable
    fun RenderContent() {
        OptionLineTwoButtonReminder("알림", ReminderActionType.Push)
    }
}
