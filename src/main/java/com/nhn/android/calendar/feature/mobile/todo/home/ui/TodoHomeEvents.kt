package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeViewModel
import java.time.LocalDate

/**
 * Marks instances as unchanging to Compose, which lets composables receiving the same instance
 * skip recomposition.
 */
@Immutable
data class TodoHomeEvents(
    val fetchItems: (groupId: Long, startDate: LocalDate?) -> Unit = { _, _ -> },
    val generateNewTodoGroup: (prefix: String) -> Unit = {},
    val toggleTodoComplete: (TodoUiModel.Item, () -> Unit) -> Unit = { _: TodoUiModel.Item, _: () -> Unit -> },
    val updateImportant: (TodoUiModel.Item, () -> Unit) -> Unit = { _: TodoUiModel.Item, _: () -> Unit -> },
    val deleteTodo: (id: Long) -> Unit = {},
    val removeCompleteTodos: (groupId: Long, startDate: LocalDate?) -> Unit = { _, _ -> },
    val createTodoGroupWithSync: (groupName: String) -> Unit = {},
    val finishCoachMark: () -> Unit = {},
    val clearNewTodoGroupName: () -> Unit = {},
    val initRemoveState: () -> Unit = {},
    val updateTodoSortOrder: (sortOrder: TodoSortOrderUiModel) -> Unit = {},
) {

    // Arguments bind by position, so the eighth one, dismissCoachMark, fills finishCoachMark. The
    // three trailing () -> Unit slots share a type, so reordering them would still compile but
    // wire the wrong actions.
    constructor(viewModel: TodoHomeViewModel) : this(
        viewModel::fetchTodoPagingData,
        viewModel::generateTodoGroupName,
        viewModel::toggleComplete,
        viewModel::updateImportant,
        viewModel::removeTodo,
        viewModel::removeCompleteTodos,
        viewModel::createTodoGroupWithSync,
        viewModel::dismissCoachMark,
        viewModel::clearGroupName,
        viewModel::resetRemoveState,
        viewModel::updateSortOrder,
    )
}
