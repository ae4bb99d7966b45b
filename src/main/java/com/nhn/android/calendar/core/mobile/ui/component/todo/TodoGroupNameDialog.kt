package com.nhn.android.calendar.core.mobile.ui.component.todo

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTextFieldFilter
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.showTextFieldDialog
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R

/**
 * Limit handed to CalendarTextFieldFilter.Length for the group-name field.
 */
private const val MAX_GROUP_NAME_LENGTH = 13

@CalendarDefaultPreview
@Composable
fun NewTodoGroupDialogPreview() {
    CalendarThemeContent {
        TodoGroupNameDialog(isVisible = true, initialValue = "")
    }
}

@Composable
fun TodoGroupNameDialog(
    isVisible: Boolean,
    initialValue: String,
    onConfirmClick: (String) -> Unit = { },
    onDismissClick: () -> Unit = { },
) {
    // When isVisible is false nothing is emitted, so the caller opens and closes the dialog by
    // toggling this flag. Both callbacks default to no-ops.
    if (isVisible) {
        showTextFieldDialog(
            DialogState.TextField(
                title = UiText.StringResource(R.string.new_group),
                initialValue = initialValue,
                filter = CalendarTextFieldFilter.Length(MAX_GROUP_NAME_LENGTH),
                onConfirmClick = onConfirmClick,
                onDismissClick = onDismissClick,
            )
        )
    }
}
