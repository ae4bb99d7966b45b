package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toTodoGroupUiModels

/**
 * Builds the todo group UI models from a loaded state.
 */
internal val todoGroupUiModelsTransform: suspend (TodoWriteDomainState.Loaded) -> List<TodoGroupUiModel> =
    { loaded -> loaded.toTodoGroupUiModels() }
