/*
 * Supplies the alarm layer of the preview: a switch row, a text row whose click does nothing, and
 * the three-button and two-button reminder selectors. Every argument is fixed, so each row shows a
 * single frozen state. The switch is on, and both selectors mark Push as chosen, using the primary
 * category colour for the active button and white for the inactive ones.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineSwitch
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineText
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineThreeButtonReminder
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineTwoButtonReminder
import com.nhn.android.calendar.core.mobile.designsystem.theme.primaryCategoryColor
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.ui.R

internal object CalendarDetailComponentPreviewLambda2 {
    /**
     * Click target for the text row that does nothing, so tapping the row leaves the preview
     * unchanged.
     */
    private fun ignoreAlarmClick() {
    }

    @Composable
    fun ColumnScope.render() {
        OptionLineSwitch(
            title = stringResource(id = R.string.alarm),
            isChecked = true,
            activeColor = primaryCategoryColor
        )
        OptionLineText(
            title = stringResource(id = R.string.time_schedule_title),
            optionText = stringResource(id = R.string.alarm),
            onClick = ::ignoreAlarmClick
        )
        // Both reminder rows get the same title, selection and colours, so any visible difference
        // between them comes from the two components themselves.
        OptionLineThreeButtonReminder(
            title = stringResource(id = R.string.calendar_alarm_type),
            selectedReminderAction = ReminderActionType.Push,
            activeColor = primaryCategoryColor,
            inactiveColor = Color.White
        )
        OptionLineTwoButtonReminder(
            title = stringResource(id = R.string.calendar_alarm_type),
            selectedReminderAction = ReminderActionType.Push,
            activeColor = primaryCategoryColor,
            inactiveColor = Color.White
        )
    }

}
