package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toTodoScreenState

/**
 * Builds the todo screen state from a loaded state.
 */
internal val todoScreenStateTransform: suspend (TodoWriteDomainState.Loaded) -> TodoScreenState =
    { loaded -> loaded.toTodoScreenState() }
