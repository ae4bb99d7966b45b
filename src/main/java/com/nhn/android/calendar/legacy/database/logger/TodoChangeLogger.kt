package com.nhn.android.calendar.legacy.database.logger

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoChangeDAO
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoChange
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.legacy.datetime.Datetime

class TodoChangeLogger : ChangeLogger {
    private val changeDao: TodoChangeDAO = DatabaseFactory.todoChangeDAO()

    @Synchronized
    private fun saveChange(
        origin: Todo?,
        todo: Todo,
        changeStatus: ChangeStatus,
    ): Boolean {
        val change = changeDao.findByTodoId(todo.todoId)
        if (change == null) {
            TodoChange().apply {
                todoId = todo.todoId
                // Only logUpdate passes an origin, so beforeCalendarId is filled only for updates;
                // add and remove leave it unset.
                origin?.let { beforeCalendarId = it.todoCalendarId }
                calendarId = todo.todoCalendarId
                groupId = todo.todoGroupId
                serverId = todo.todoPath
                this.changeStatus = changeStatus
                registerDatetime = Datetime().toString()
                // Modify time starts equal to register time, so a logDatetimeChange carrying that
                // same value removes the row.
                modifyDatetime = registerDatetime
            }.also {
                changeDao.insert(it)
            }
        } else {
            // A change without a server id has never been synced, so it stays a creation
            change.changeStatus = if (change.serverId.isNullOrEmpty()) ChangeStatus.CREATE else changeStatus
            change.modifyDatetime = Datetime().toString()

            changeDao.updateRows(change)
        }
        return true
    }

    override fun logUpdate(
        before: Any?,
        bean: Any,
    ): Boolean {
        return saveChange(before as Todo?, bean as Todo, ChangeStatus.MOIDFY)
    }

    override fun add(bean: Any): Boolean {
        return saveChange(null, bean as Todo, ChangeStatus.CREATE)
    }

    override fun logDatetimeChange(
        todoId: Long,
        synced: Boolean,
        datetime: Datetime?,
    ): Boolean {
        // A null datetime leaves the change row untouched and still reports success.
        datetime ?: return true

        changeDao.findByTodoId(todoId)?.let { change ->
            val datetimeString = datetime.toString()
            change.modifyDatetime?.let {
                // Every save rewrites modifyDatetime, so a row touched after the given datetime no
                // longer matches and is kept.
                if (it == datetimeString) {
                    deleteChange(todoId)
                }
            }
        }
        return true
    }

    override fun logChange(
        todoId: Long,
        isSuccess: Boolean,
    ): Boolean {
        // The row is deleted whatever isSuccess is, and false is returned, whereas deleteChange
        // does the same delete and returns true.
        changeDao.deleteByTodoId(todoId)
        return false
    }

    fun deleteChange(todoId: Long): Boolean {
        changeDao.deleteByTodoId(todoId)
        return true
    }

    override fun remove(bean: Any): Boolean {
        val todo = bean as Todo
        // A todo without a server path was never synced: drop its pending change instead of logging a removal
        return if (todo.todoPath.isEmpty()) logChange(todo.todoId, true) else saveChange(null, todo, ChangeStatus.REMOVE)
    }
}
