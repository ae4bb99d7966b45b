package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model

import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource

/**
 * Copies serverId unchanged, so a zero id stays zero for isServerIdZero.
 */
fun TodoGroupResource.toTodoGroupUiModel(): TodoGroupUiModel {
    return TodoGroupUiModel(
        serverId = serverId,
        name = name,
    )
}
