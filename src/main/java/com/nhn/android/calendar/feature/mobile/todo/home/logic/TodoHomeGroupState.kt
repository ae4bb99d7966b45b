package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoHomeGroupStateValue
import com.nhn.android.calendar.core.mobile.ui.model.todo.toTextChip
import com.nhn.android.calendar.feature.mobile.todo.home.R

@Stable
class TodoHomeGroupState(val initialValue: TodoHomeGroupStateValue) {

    /**
     * Empty until the first non-empty updateTodoGroups call, and selectGroupByChip finds nothing
     * while it is empty.
     */
    var todoGroups by mutableStateOf(emptyList<TodoGroupUiModel>())
        private set

    /**
     * Starts as the saved or default selection, and only selectGroupByChip changes it afterwards.
     */
    var selectedGroup by mutableStateOf(initialValue.selectedGroup)
        private set

    /**
     * Compares the key of the chip built from the group with the given chip's key, so if two
     * groups give the same key, the first in list order wins.
     */
    private fun matchesChip(group: TodoGroupUiModel, chip: ChipType.TextChip) =
        group.toTextChip().key == chip.key

    fun selectGroupByChip(selectedTextChip: ChipType.TextChip) {
        // If no group's chip key equals the chip's key, selectedGroup stays as it was.
        todoGroups.firstOrNull { matchesChip(it, selectedTextChip) }?.let {
            selectedGroup = it
        }
    }

    /**
     * An empty input becomes null through ifEmpty and leaves the previous list in place; otherwise
     * groups [A, B] become [allGroup, A, B].
     */
    fun updateTodoGroups(todoGroups: List<TodoGroupUiModel>) {
        todoGroups.ifEmpty { null }
            ?.let { prependGroup(it, initialValue.allGroup) }
            ?.let { this.todoGroups = it }
    }

    companion object {
        /**
         * A getter, so each access builds a new Saver.
         */
        val saver
            get() = Saver<TodoHomeGroupState, TodoHomeGroupStateValue>(
                save = { state -> TodoHomeGroupStateValue(state.initialValue.allGroup, state.selectedGroup) },
                restore = { TodoHomeGroupState(it) },
            )
    }
}

@Composable
fun rememberTodoHomeGroupState(): TodoHomeGroupState =
    rememberSaveable(saver = TodoHomeGroupState.saver) { createDefaultState() }

/**
 * The all-groups entry always comes first, ahead of the user's groups.
 */
private fun prependGroup(list: List<TodoGroupUiModel>, model: TodoGroupUiModel): List<TodoGroupUiModel> =
    listOf(model) + list

private fun createDefaultState(): TodoHomeGroupState {
    val model = TodoGroupUiModel(-1L, "", R.string.todo_entire_group)
    return TodoHomeGroupState(TodoHomeGroupStateValue(model, model))
}
