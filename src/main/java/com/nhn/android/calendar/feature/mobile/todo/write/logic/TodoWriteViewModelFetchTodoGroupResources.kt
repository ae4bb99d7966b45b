package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource

/**
 * The use case takes no argument, so Unit is passed. Its Result goes back to the caller without
 * unwrapping.
 */
private suspend fun TodoWriteViewModel.fetchTodoGroupResources(): Result<List<TodoGroupResource>> = todoGroupResourcesUseCase
    .invoke(Unit)
