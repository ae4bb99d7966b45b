package com.nhn.android.calendar.work.mobile.sync.flow.schedule.todo

import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavStatus
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleData
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleDataList
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams
import com.nhn.android.calendar.legacy.database.bo.TodoBO
import org.apache.commons.lang3.StringUtils

class TodoUpdaterFilter(private val todoBO: TodoBO) {

    /**
     * Filtering here has a side effect: any entry whose status marks it as removed on the server
     * is deleted from local storage right away.
     */
    private fun getTodoUpdateWorkList(todoSyncDataList: TodoCalDavSimpleDataList): List<List<String>> {
        val serverPathList = mutableListOf<String>()
        todoSyncDataList.forEach { data ->
            when {
                isDeleted(data) -> todoBO.deleteTodo(data.serverPath)
                isPending(data) && !isUnchanged(data) -> {
                    serverPathList.add(data.serverPath)
                }
            }
        }
        return CollectionUtils.partition(serverPathList, FETCH_SHARD_SIZE)
    }

    /**
     * This mode never deletes anything, and entries whose status is not OK are skipped.
     */
    private fun getPendingTodoList(todoSyncDataList: TodoCalDavSimpleDataList): List<List<String>> {
        val serverUriList = mutableListOf<String>()
        todoSyncDataList.forEach { data ->
            if (isPending(data)) {
                val todo = todoBO.findTodo(data.serverPath)
                when {
                    isMissing(todo) -> serverUriList.add(data.serverPath)
                    isDifferent(stripQuotes(data.eTag), todo?.eTag) -> {
                        serverUriList.add(data.serverPath)
                    }
                }
            }
        }
        return CollectionUtils.partition(serverUriList, FETCH_SHARD_SIZE)
    }

    private fun isMissing(todo: Todo?): Boolean {
        return todo == null
    }

    private fun isDeleted(data: TodoCalDavSimpleData): Boolean {
        return data.statusCode == NO_STATUS ||
            data.statusCode == CalDavStatus.NOT_FOUND
    }

    private fun isPending(data: TodoCalDavSimpleData): Boolean {
        return data.statusCode == CalDavStatus.OK
    }

    private fun isUnchanged(data: TodoCalDavSimpleData): Boolean {
        val todo = todoBO.findTodo(data.serverPath)
        return todo != null && StringUtils.equals(stripQuotes(data.eTag), todo.eTag)
    }

    private fun isDifferent(eTag: String, etag: String?): Boolean {
        return !StringUtils.equals(eTag, etag)
    }

    /**
     * Removes every double quote, not only the outer ones, so a server value of "\"abc\"" compares
     * equal to a stored abc.
     */
    private fun stripQuotes(eTag: String): String {
        return eTag.replace("\"", "")
    }

    /**
     * needsUpdate only selects which helper runs; it does not change which paths end up queued.
     */
    fun getBatches(scheduleSyncParams: ScheduleSyncParams,
                   serverTodoList: TodoCalDavSimpleDataList): List<List<String>> {
        return if (scheduleSyncParams.needsUpdate()) {
            getPendingTodoList(serverTodoList)
        } else {
            getTodoUpdateWorkList(serverTodoList)
        }
    }

    companion object {
        private const val FETCH_SHARD_SIZE = 30

        /**
         * A status of -1 is treated the same as NOT_FOUND, so the local copy is deleted.
         */
        private const val NO_STATUS: Int = -1
    }
}
