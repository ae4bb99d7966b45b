package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.core.compose.common.HSpacer
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * A todo group row: the group name with edit and delete buttons at the end. While
 * [buttonEnabled] is false the delete button is hidden and the edit button does nothing.
 */
@Composable
fun OptionLineTwoButtonTodoGroup(
    title: String,
    modifier: Modifier = Modifier,
    buttonEnabled: Boolean = true,
    onEdit: () -> Unit = {},
    onDelete: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .padding(vertical = Dimens.optionVerticalPadding)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = CalendarTheme.calendarColors.primaryText,
            style = CalendarTheme.calendarTypography.optionTitleText,
        )
        HSpacer(Dimens.optionContentSpacing)
        RVariant2BtnTodoGroup(
            enableRightBtn = buttonEnabled,
            onLeftBtnClick = { if (buttonEnabled) onEdit() },
            onRightBtnClick = onDelete,
        )
    }
}
