package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeDueDateFilterGroupState

internal class TodoHomeItemContent(
    private val items: LazyPagingItems<TodoUiModel>,
    private val filterGroupState: TodoHomeDueDateFilterGroupState,
    private val headerTitle: String,
    private val onItemClick: (TodoUiModel.Item) -> Unit,
    private val onItemCheck: (TodoUiModel.Item) -> Unit,
    private val onItemDelete: (TodoUiModel.Item) -> Unit,
    private val onItemEdit: (TodoUiModel.Item) -> Unit,
    private val openedTodoIdState: MutableLongState,
    private val onCompleteSectionAction: () -> Unit,
    private val isSwipeEnabledState: State<Boolean>,
) {
    @Composable
    fun LazyItemScope.ItemContent(index: Int) {
        // items[index] is null when that page is not loaded yet; null matches no typed branch and
        // falls through to the placeholder.
        when (val item = items[index]) {
            is TodoUiModel.Header -> {
                TodoHomeListHeader(
                    selectedDueDate = filterGroupState.dueDate,
                    headerTitle = headerTitle
                )
            }

            is TodoUiModel.Item -> {
                // Reading .value during composition subscribes this item to both states, so a
                // changed flag or opened id recomposes it.
                val isSwipeEnabled = isSwipeEnabledState.value
                val openedTodoId = openedTodoIdState.value
                // Because remember is keyed on the state object, both updaters keep the same
                // instances across recompositions and are rebuilt only when a different
                // MutableLongState is passed.
                val onItemAnimation = remember(openedTodoIdState) { DeleteButtonOpenStatusUpdater(openedTodoIdState) }
                val onAnimationFinish = remember(openedTodoIdState) { DeleteButtonCloseStatusUpdater(openedTodoIdState) }

                displaySwipeTodoHomeContent(
                    item = item,
                    isSwipeEnabled = isSwipeEnabled,
                    openedTodoId = openedTodoId,
                    onItemClick = onItemClick,
                    onItemCheck = onItemCheck,
                    onItemDelete = onItemDelete,
                    onItemEdit = onItemEdit,
                    onItemAnimation = onItemAnimation,
                    onAnimationFinish = onAnimationFinish
                )
            }

            is TodoUiModel.Divider -> TodoHomeDivider()
            is TodoUiModel.CompleteSection -> TodoHomeCompleteSection(onCompleteSectionAction)
            else -> todoHomePlaceHolder()
        }
    }
}
