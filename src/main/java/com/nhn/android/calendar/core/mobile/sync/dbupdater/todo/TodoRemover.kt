package com.nhn.android.calendar.core.mobile.sync.dbupdater.todo

import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleData
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoChangeDAO
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.legacy.database.bo.TodoBO
import org.apache.commons.lang3.StringUtils

class TodoRemover(
    private val todoBO: TodoBO,
    private val todoChangeDAO: TodoChangeDAO,
) {

    fun removeStaleTodos(
        calendarId: Long,
        todoCalDavSimpleDataList: List<TodoCalDavSimpleData>,
        syncParams: ScheduleSyncParams
    ) {
        // When the params report no update is needed, nothing is removed.
        if (syncParams.needsUpdate().not()) return

        val todos = todoBO.getTodoList(calendarId)
        for (todo in todos) {
            if (hasMatchingData(todoCalDavSimpleDataList, todo) || isPendingCreate(todo.todoId)) {
                continue
            }
            todoBO.deleteTodo(todo.todoPath)
        }
    }

    private fun hasMatchingData(todoCalDavSimpleDataList: List<TodoCalDavSimpleData>, todo: Todo): Boolean {
        for (data in todoCalDavSimpleDataList) {
            // StringUtils.equals is null-safe, and two null paths count as a match.
            if (StringUtils.equals(data.serverPath, todo.todoPath)) {
                return true
            }
        }
        return false
    }

    private fun isPendingCreate(todoId: Long): Boolean {
        val entity = todoChangeDAO.findByTodoId(todoId)
        // Returns false both when no change row exists and when the row holds another status.
        return entity?.changeStatus == ChangeStatus.CREATE
    }
}
