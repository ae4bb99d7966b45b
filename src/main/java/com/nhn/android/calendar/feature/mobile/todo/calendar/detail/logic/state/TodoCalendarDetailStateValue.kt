/*
 * Bundles the starting values for a detail state. Only index is required. The dialog type defaults
 * to None and the group to the empty group.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.state

import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.TodoGroupUiModel

class TodoCalendarDetailStateValue(
    val index: Int,
    val todoCalendarDetailDialogType: TodoCalendarDetailDialogType = TodoCalendarDetailDialogType.None,
    val targetTodoGroupUiModel: TodoGroupUiModel = TodoGroupUiModel.empty,
)
