package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.model.todo.TodoRepetitionDomainModel

private suspend fun TodoWriteViewModel.fetchRepetitionDomainModel(): Result<TodoRepetitionDomainModel> {
    return loadRepetitionDomainModel(todoId = todoWriteArgs.todoId)
}
