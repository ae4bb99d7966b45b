package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.component

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTextFieldFilter
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.showDialog
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.state.TodoCalendarDetailDialogType
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.state.TodoCalendarDetailState

@Composable
fun TodoCalendarDetailDialogComponent(
    state: TodoCalendarDetailState,
    onCreate: (String) -> Unit = {},
    onModify: (Long, String) -> Unit = { _, _ -> },
    onRemove: (Long) -> Unit = {},
) {
    val context = LocalContext.current
    val group = state.group
    val dialogState = when (state.dialogType) {
        // Both text-field cases prefill the current group name and use the same length filter of
        // 13.
        TodoCalendarDetailDialogType.Create -> DialogState.TextField(
            title = UiText.StringResource(R.string.new_group),
            initialValue = group.name,
            filter = CalendarTextFieldFilter.Length(13),
            onConfirmClick = {
                if (it.isEmpty()) {
                    // Only an exactly empty string is rejected, so a name of spaces still reaches
                    // onCreate; on rejection reset is skipped and the dialog type stays Create.
                    Toast.makeText(context, context.getString(R.string.todo_alert_empty_content), Toast.LENGTH_SHORT).show()
                } else {
                    onCreate(it)
                    // Reset runs after the callback, so the state is cleared only for an accepted
                    // name.
                    state.reset()
                }
            },
            onDismissClick = state::reset,
        )
        TodoCalendarDetailDialogType.Modify -> DialogState.TextField(
            title = UiText.StringResource(R.string.todo_modify_group_name),
            initialValue = group.name,
            filter = CalendarTextFieldFilter.Length(13),
            onConfirmClick = {
                if (it.isEmpty()) {
                    Toast.makeText(context, context.getString(R.string.todo_alert_empty_content), Toast.LENGTH_SHORT).show()
                } else {
                    // The server id is read from the group captured when this composition ran.
                    onModify(group.serverId, it)
                    state.reset()
                }
            },
            onDismissClick = state::reset,
        )
        TodoCalendarDetailDialogType.Remove -> DialogState.Normal(
            title = UiText.StringResource(R.string.delete),
            message = UiText.StringResource(R.string.confirm_delete_group, group.name),
            onConfirmClick = {
                onRemove(group.serverId)
                state.reset()
            },
            onDismissClick = state::reset,
        )
        // None yields a null description, which is still handed to showDialog below.
        TodoCalendarDetailDialogType.None -> null
    }

    showDialog(dialogState)
}
