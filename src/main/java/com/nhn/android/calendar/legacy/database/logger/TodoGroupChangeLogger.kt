package com.nhn.android.calendar.legacy.database.logger

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupChangeDAO
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroupChange
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.legacy.datetime.Datetime

class TodoGroupChangeLogger : ChangeLogger {

    private val groupChangeDao: TodoGroupChangeDAO = DatabaseFactory.todoGroupChangeDAO()

    @Synchronized
    private fun saveGroupChange(group: TodoGroup, changeStatus: ChangeStatus): Boolean {
        // Lookups use group.id, so repeated events for one group update a single row.
        val change = groupChangeDao.findByGroupId(group.id)

        if (change == null) {
            TodoGroupChange().apply {
                groupId = group.id
                calendarId = group.calendarId
                serverId = group.serverId
                this.changeStatus = changeStatus
                registerDatetime = Datetime().toString()
                // Modify time is taken from the group's own registerDatetime, not from the
                // register time set on the line above.
                modifyDatetime = group.registerDatetime
            }.also {
                groupChangeDao.insert(it)
            }
        } else {
            // A pending CREATE stays CREATE when followed by an update; other statuses are overwritten.
            change.changeStatus = if (change.changeStatus == ChangeStatus.CREATE && changeStatus == ChangeStatus.MOIDFY) ChangeStatus.CREATE else changeStatus
            change.modifyDatetime = Datetime().toString()
            groupChangeDao.updateGroupChange(change)
        }

        return true
    }

    override fun logUpdate(before: Any?, bean: Any): Boolean {
        // Only the new group is recorded; the before state is ignored.
        return saveGroupChange(bean as TodoGroup, ChangeStatus.MOIDFY)
    }


    override fun add(bean: Any): Boolean {
        return saveGroupChange(bean as TodoGroup, ChangeStatus.CREATE)
    }

    @Synchronized
    override fun logDatetimeChange(todoId: Long, synced: Boolean, datetime: Datetime?): Boolean {
        datetime ?: return true

        groupChangeDao.findByGroupId(todoId)?.let { change ->
            change.modifyDatetime?.let {
                // synced is passed on, but logChange deletes the row regardless of it.
                if (it == datetime.toString()) logChange(todoId, synced)
            }
        }

        return true
    }

    override fun logChange(todoId: Long, isSuccess: Boolean): Boolean {
        // Deletes unconditionally and always reports true.
        groupChangeDao.deleteByGroupId(todoId)
        return true
    }

    override fun remove(bean: Any): Boolean {
        return bean.let {
            it as TodoGroup
            // A group without a server id was never synced: drop its pending change instead of logging a removal
            return if (it.serverId == 0L) logChange(it.id, true) else saveGroupChange(it, ChangeStatus.REMOVE)
        }
    }

}
