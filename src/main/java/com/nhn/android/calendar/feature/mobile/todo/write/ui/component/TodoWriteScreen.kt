package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.ui.component.textfield.BoundWrapper
import com.nhn.android.calendar.core.mobile.ui.component.textfield.CustomTextFieldState
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteEvents
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteUiStates

// Detail editors (end date, description, alarm, repetition, group, category color) of the full todo edit layer.
@Composable
private fun FullTodoEditLayer(
    states: TodoWriteUiStates,
    events: TodoWriteEvents,
    descriptionEnabled: Boolean,
    textFieldState: CustomTextFieldState,
    color: UiColor,
    onDescriptionClick: () -> Unit,
    onAlarmClick: () -> Unit,
    onRepetitionClick: () -> Unit,
    onCategoryColorClick: () -> Unit,
    onEndDateChecked: (Boolean) -> Unit,
) {
    // Remembered so one holder survives recomposition. The description's bounds callback and its
    // layout callback both write into it, and it holds no bounds until one of them reports.
    val boundWrapper = remember { BoundWrapper(null) }
    Column {
        TodoDetailEndDateEdit(
            states.todo.endDate,
            color,
            events.onEndDateChanged,
            Modifier.fillMaxWidth(),
            onEndDateChecked,
        )
        Spacer(Modifier.height(28.dp))
        // Bounds reach textFieldState from two sources: the field's focus-aware rect callback and
        // the modifier's global positioning. Both use the shared wrapper. The click handler
        // ignores its argument and only calls onDescriptionClick.
        TodoDetailDescription(
            states.todo.description,
            descriptionEnabled,
            states.descriptionMaxLength,
            events.onDescriptionValueChanged,
            { _ -> onDescriptionClick() },
            ::sendSaveEvent,
            { rect, focused -> textFieldState.updateBounds(focused, rect, boundWrapper) },
            Modifier
                .padding(horizontal = dimensionResource(R.dimen.todo_common_horizontal_margin))
                .onGloballyPositioned { coordinates -> updateWrapperBounds(boundWrapper, textFieldState, coordinates) },
        )
        Spacer(Modifier.height(14.dp))
        TodoDetailAlarm(states.notificationScreenState, states.repetitionScreenState) { onAlarmClick() }
        // Repetition can only be set once an end date exists
        if (states.todo.endDate != null) {
            TodoDetailRepetition(states.repetitionScreenState) { onRepetitionClick() }
        }
        // Group changes go through invokeEventCallback with the whole events object rather than a
        // single callback.
        TodoDetailGroup(states.todo.groupId, color, groups = states.todoGroups) { groupId ->
            invokeEventCallback(events, groupId)
        }
        TodoDetailCategoryColor(states.todo.categoryColor) { onCategoryColorClick() }
        Spacer(Modifier.height(64.dp))
    }
}

fun applyFlag(enabled: Boolean) {
    logMoreEvent(enabled)
}

/**
 * Passed as the description's save action; it only logs the save event.
 */
fun sendSaveEvent() {
    logSaveEvent()
}
