package com.nhn.android.calendar.core.mobile.sync.dbupdater.todo

import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupDAO
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncTodoGroup

class TodoGroupDbUpdater(
    private val syncTodoGroupLoader: SyncTodoGroupLoader,
    private val todoGroupDAO: TodoGroupDAO
) {

    fun syncGroups(serverTodoGroups: List<TodoGroup>, calendarId: Long) {
        val syncTodoGroup = syncTodoGroupLoader.diffTodoGroups(serverTodoGroups, calendarId)
        applyChanges(syncTodoGroup)
    }

    /**
     * Writes run in a fixed order: deletions first, then updates of matched groups, then inserts
     * of new ones. Each group is written with its own DAO call.
     */
    private fun applyChanges(syncTodoGroup: SyncTodoGroup) {
        deleteGroups(syncTodoGroup.ids)
        updateGroups(syncTodoGroup.changedTodoGroups)
        insertGroups(syncTodoGroup.todoGroups)
    }

    /**
     * Each id is a local row id taken from collectDeletedGroups, not a serverId.
     */
    private fun deleteGroups(ids: List<Long>) {
        ids.forEach { id ->
            todoGroupDAO.deleteByGroupId(id)
        }
    }

    private fun updateGroups(todoGroups: List<TodoGroup>) {
        todoGroups.forEach { group ->
            todoGroupDAO.updateGroup(group)
        }
    }

    private fun insertGroups(todoGroups: List<TodoGroup>) {
        todoGroups.forEach { group ->
            todoGroupDAO.insert(group)
        }
    }

}
