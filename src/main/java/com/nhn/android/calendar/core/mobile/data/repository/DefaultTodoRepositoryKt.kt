package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo

fun Todo.toTodoChangeInfo() = ChangeInfo.TodoChangeInfo(
    serverId = todoServerId ?: "",
    isComplete = isDone,
    eTag = eTag
)
