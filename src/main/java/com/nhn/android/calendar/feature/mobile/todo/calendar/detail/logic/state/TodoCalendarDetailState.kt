/*
 * Holds the detail screen's selected index, the open dialog type and the target group in Compose
 * snapshot state, so composables that read them recompose when they change. The show methods set
 * the dialog type and the group together. reset returns both to None and the empty group. The
 * index changes only through setIndex. The companion Saver flattens the three values into a
 * four-element list and builds a new state from it, so the order used in saveState and
 * restoreState must match.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.TodoGroupUiModel

@Stable
class TodoCalendarDetailState(initialValue: TodoCalendarDetailStateValue) {

    private val indexState: MutableIntState = mutableIntStateOf(initialValue.index)
    val index: Int
        get() = indexState.intValue
    val dialogType: TodoCalendarDetailDialogType
        get() = dialogTypeState.value

    private val dialogTypeState: MutableState<TodoCalendarDetailDialogType> =
        mutableStateOf(initialValue.todoCalendarDetailDialogType)
    val group: TodoGroupUiModel
        get() = groupState.value

    private val groupState: MutableState<TodoGroupUiModel> = mutableStateOf(initialValue.targetTodoGroupUiModel)

    private fun writeIndex(index: Int) {
        indexState.intValue = index
    }

    private fun setGroup(group: TodoGroupUiModel) {
        groupState.value = group
    }

    private fun setDialogType(dialogType: TodoCalendarDetailDialogType) {
        dialogTypeState.value = dialogType
    }

    /**
     * Leaves the index unchanged and clears only the dialog and its group.
     */
    fun reset() {
        setDialogType(TodoCalendarDetailDialogType.None)
        setGroup(TodoGroupUiModel.empty)
    }

    fun showModifyDialog(todoGroupUiModel: TodoGroupUiModel) {
        setDialogType(TodoCalendarDetailDialogType.Modify)
        setGroup(todoGroupUiModel)
    }

    fun showCreateDialog(newTodoGroupName: String) {
        setDialogType(TodoCalendarDetailDialogType.Create)
        // The group being created has server id -1 and the typed name. That -1 is saved and
        // restored like any other id.
        setGroup(TodoGroupUiModel(-1, newTodoGroupName))
    }

    fun showRemoveDialog(todoGroupUiModel: TodoGroupUiModel) {
        setDialogType(TodoCalendarDetailDialogType.Remove)
        setGroup(todoGroupUiModel)
    }

    fun setIndex(index: Int) {
        writeIndex(index)
    }

    companion object {

        // Saved as [index, dialog type ordinal, group server id, group name]
        @Suppress("UnusedReceiverParameter")
        private fun SaverScope.saveState(value: TodoCalendarDetailState): Any {
            return listOf(
                value.index,
                TodoCalendarDetailDialogType.indexOfType(value.dialogType),
                value.group.serverId,
                value.group.name,
            )
        }

        private fun restoreState(value: Any): TodoCalendarDetailState {
            // The casts expect the list built by saveState. Any other shape throws
            // ClassCastException or IndexOutOfBoundsException.
            val savedList = value as List<*>

            return TodoCalendarDetailState(
                TodoCalendarDetailStateValue(
                    index = savedList[0] as Int,
                    todoCalendarDetailDialogType = TodoCalendarDetailDialogType.typeAt(savedList[1] as Int),
                    targetTodoGroupUiModel = TodoGroupUiModel(savedList[2] as Long, savedList[3] as String),
                ),
            )
        }

        /**
         * rememberSaveable needs the saved list to be storable in a Bundle, which these Int, Long
         * and String values are.
         */
        val saver = Saver<TodoCalendarDetailState, Any>(
            save = { saveState(it) },
            restore = { restoreState(it) },
        )
    }
}
