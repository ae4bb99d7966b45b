package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState

internal suspend fun TodoWriteViewModel.runAddOrUpdateTodo(
    loaded: TodoWriteDomainState.Loaded,
) {
    // For example, a domainId of -1 takes the add path, and any other id, such as 42, takes the
    // update path.
    if (loaded.domainModel.domainId == -1L) {
        addTodo(loaded)
    } else {
        updateTodo(loaded)
    }
}
