package com.nhn.android.calendar.core.mobile.sync.dbupdater.todo

import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupDAO
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncTodoGroup

class SyncTodoGroupLoader(
    private val todoGroupDAO: TodoGroupDAO,
) {

    /**
     * Matches server and local groups by serverId and sorts them into local ids to delete, groups
     * to update and groups to insert. For example, with local serverIds {a, b} and server
     * serverIds {b, c}, a's local id is queued for deletion, b is queued for update with the local
     * id, and c is queued for insert. The server group objects are changed in place: each gets
     * calId, and each matched group also gets the local id.
     */
    fun diffTodoGroups(serverTodoGroups: List<TodoGroup>, calId: Long): SyncTodoGroup {
        val syncTodoGroup = SyncTodoGroup()
        val localTodoGroups = todoGroupDAO.findByCalendarId(calId)

        // Runs before classifyGroups but reads only serverId and calendarId, so the two calls do
        // not depend on each other's changes.
        collectDeletedGroups(syncTodoGroup, serverTodoGroups, localTodoGroups, calId)
        classifyGroups(syncTodoGroup, serverTodoGroups, localTodoGroups, calId)

        return syncTodoGroup
    }

    private fun collectDeletedGroups(
        syncTodoGroup: SyncTodoGroup,
        todoGroups: List<TodoGroup>,
        localTodoGroups: List<TodoGroup>,
        calId: Long
    ) {
        // A local group is deleted only when it belongs to calId and no server group has the same
        // serverId.
        localTodoGroups
            .filter { it.calendarId == calId }
            .filterNot { isInParentGroup(it, todoGroups, calId) }
            .forEach { group -> syncTodoGroup.ids.add(group.id) }
    }

    private fun classifyGroups(
        syncTodoGroup: SyncTodoGroup,
        todoGroups: List<TodoGroup>,
        localTodoGroups: List<TodoGroup>,
        calId: Long
    ) {
        for (group in todoGroups) {
            val isExisting = matchLocalGroup(group, localTodoGroups)
            group.calendarId = calId
            if (isExisting) {
                syncTodoGroup.changedTodoGroups.add(group)
            } else {
                syncTodoGroup.todoGroups.add(group)
            }
        }
    }

    /**
     * The first local group with an equal serverId wins, and its id is written onto the server
     * group so the later update targets that local row.
     */
    private fun matchLocalGroup(group: TodoGroup, localTodoGroups: List<TodoGroup>): Boolean {
        localTodoGroups.forEach { cell ->
            if (cell.serverId == group.serverId) {
                group.id = cell.id
                return true
            }
        }
        return false
    }

    private fun isInParentGroup(
        todoGroup: TodoGroup,
        todoGroups: List<TodoGroup>,
        calendarId: Long
    ): Boolean {
        for (group in todoGroups) {
            if (todoGroup.serverId == group.serverId && calendarId == todoGroup.calendarId) {
                return true
            }
        }
        return false
    }

}
