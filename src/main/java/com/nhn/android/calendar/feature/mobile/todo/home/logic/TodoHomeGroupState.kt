package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoHomeGroupStateValue
import com.nhn.android.calendar.core.mobile.ui.model.todo.getSignature

@Stable
class TodoHomeGroupState(val initialValue: TodoHomeGroupStateValue) {

    var todoGroups by mutableStateOf(emptyList<TodoGroupUiModel>())
        private set

    var selectedGroup by mutableStateOf(initialValue.selectedGroupValue)
        private set

    private fun matchesChip(group: TodoGroupUiModel, chip: ChipType.TextChip) =
        getSignature(group) == chip.keyValue

    fun selectGroupByChip(selectedTextChip: ChipType.TextChip) {
        // If no group's signature equals the chip's keyValue, selectedGroup stays as it was.
        todoGroups.firstOrNull { matchesChip(it, selectedTextChip) }?.let {
            selectedGroup = it
        }
    }

    fun updateTodoGroups(todoGroups: List<TodoGroupUiModel>) {
        todoGroups.ifEmpty { null }
            ?.let { prependGroup(it, initialValue.allGroupValue) }
            ?.let { this.todoGroups = it }
    }

    companion object {
        val saver
            get() = Saver<TodoHomeGroupState, TodoHomeGroupStateValue>(
                save = { state -> TodoHomeGroupStateValue(state.initialValue.allGroupValue, state.selectedGroup) },
                restore = { TodoHomeGroupState(it) },
            )
    }
}
