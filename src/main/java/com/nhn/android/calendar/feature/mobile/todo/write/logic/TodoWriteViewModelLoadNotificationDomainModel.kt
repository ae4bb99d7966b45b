package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.model.todo.TodoNotificationDomainModel

private suspend fun TodoWriteViewModel.fetchNotificationDomainModel(): Result<TodoNotificationDomainModel> {
    return loadNotificationDomainModel(todoId = todoWriteArgs.todoId)
}
