package com.nhn.android.calendar.work.mobile.sync.flow.schedule.todo

import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleDataList
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams
import com.nhn.android.calendar.core.mobile.sync.dbupdater.todo.ICalendarTodoManager
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorLogger

class TodoDataUpdater(
    private val serverTodoLoader: ServerTodoLoader,
    private val todoUpdaterFilter: TodoUpdaterFilter,
    private val iCalendarTodoManager: ICalendarTodoManager,
) {

    fun updateTodoData(
        calendarId: Long,
        scheduleSyncParams: ScheduleSyncParams,
        serverTodoList: TodoCalDavSimpleDataList,
    ): Boolean {
        var isSuccess = true
        val shardedUriList = todoUpdaterFilter.getBatches(scheduleSyncParams, serverTodoList)
        shardedUriList.forEach {
            try {
                val todoList =
                    serverTodoLoader.fetchEventDetails(scheduleSyncParams.calendar.path, it)
                // Kotlin's infix `and` evaluates both sides, so later batches are still saved
                // after an earlier save returned false.
                isSuccess = isSuccess and iCalendarTodoManager.saveTodoListFromCalDav(calendarId, todoList)
            } catch (e: Exception) {
                SyncErrorLogger.logIcsDetail(TAG, e, it, scheduleSyncParams.syncType)
                isSuccess = false
            }
        }
        return isSuccess
    }

    companion object {
        const val TAG = "TodoDataUpdater"
    }
}
