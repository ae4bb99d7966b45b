/*
 * Holds the due-date filter state, the group state and their select and reset callbacks. It hands
 * all of them unchanged to displayTodoHomeFilter when FilterGroupContent is composed inside a lazy
 * list item.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeDueDateFilterGroupState
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeGroupState
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.TodoHomeDueDateFilter

internal class TodoHomeFilterGroupItem(
    private val filterGroupState: TodoHomeDueDateFilterGroupState,
    private val onFilterSelected: (TodoHomeDueDateFilter) -> Unit,
    private val onFilterReset: () -> Unit,
    private val groupState: TodoHomeGroupState,
    private val onGroupSelected: (ChipType.TextChip) -> Unit,
    private val onGroupReset: () -> Unit,
) {
    /**
     * Because FilterGroupContent is an extension on LazyItemScope, it can only be called inside a
     * lazy list item block, which supplies the receiver.
     */
    @Composable
    fun LazyItemScope.FilterGroupContent() {
        displayTodoHomeFilter(
            filterGroupState = filterGroupState,
            onFilterSelected = onFilterSelected,
            onFilterReset = onFilterReset,
            groupState = groupState,
            onGroupSelected = onGroupSelected,
            onGroupReset = onGroupReset
        )
    }
}
