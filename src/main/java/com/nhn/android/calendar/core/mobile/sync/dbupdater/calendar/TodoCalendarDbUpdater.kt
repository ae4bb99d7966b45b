package com.nhn.android.calendar.core.mobile.sync.dbupdater.calendar

import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.database.bo.TodoCalendarBO
import com.nhn.android.calendar.legacy.database.container.TodoCalendarContainer
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import org.apache.commons.lang3.StringUtils

class TodoCalendarDbUpdater constructor(
    private val todoCalendarBO: TodoCalendarBO,
) : CalendarDbUpdater<TodoCalendar>() {

    /**
     * StringUtils.equals is null-safe: two nulls count as equal, while one null against a value
     * does not.
     */
    private fun isCTagEqual(todoCalendar: TodoCalendar, params: ScheduleSyncParams): Boolean {
        return StringUtils.equals(todoCalendar.ctag, params.serverCalendarCTag)
    }

    /**
     * Copies display, sharing and ownership fields but no id or sync data. calendarType is forced
     * to NEWTODO whatever the server calendar's type is.
     */
    private fun copyFromServerCalendar(outCalendar: TodoCalendar, fromCalendar: Calendar) {
        outCalendar.apply {
            categoryColorId = fromCalendar.colorId
            calendarName = fromCalendar.name
            calendarPath = fromCalendar.path
            calendarType = CalendarType.NEWTODO
            domainName = fromCalendar.domainName
            domainId = fromCalendar.domainId
            aclRole = fromCalendar.aclRole
            actionType = fromCalendar.actionType
            openYn = fromCalendar.isOpen
            openUrl = fromCalendar.openUrl
            ownerId = fromCalendar.ownerId
            shareYn = fromCalendar.isShared
            sortOrder = fromCalendar.sortOrder
            createDate = fromCalendar.createDate
        }
    }

    /**
     * Unlike the event updater, no sync flags are consulted; any missing row is inserted.
     */
    override fun needsInsert(localCalendar: TodoCalendar?, params: ScheduleSyncParams): Boolean {
        return localCalendar == null
    }

    override fun findModel(serverCalendar: Calendar): TodoCalendar? {
        return todoCalendarBO.getCalendarByKey(serverCalendar.path)
    }

    override fun prepare(params: ScheduleSyncParams) {
        // No action
    }

    override fun insert(params: ScheduleSyncParams): Long {
        // The id returned is whatever addCalendar reports for the new row.
        return todoCalendarBO.addCalendar((TodoCalendar().also {
            copyFromServerCalendar(it, params.serverCalendar)
        }))
    }

    override fun update(localCalendar: TodoCalendar, params: ScheduleSyncParams): Long {
        // A matching ctag means the server calendar is unchanged, so nothing is written. For
        // example, stored "abc" against server "abc" skips the save, while stored null against
        // server "abc" saves.
        if (isCTagEqual(localCalendar, params)) return localCalendar.todoCalendarId
        copyFromServerCalendar(localCalendar, params.serverCalendar)
        // The container is cleared only on this changed-calendar path; unchanged calendars and
        // inserts leave it intact.
        TodoCalendarContainer.clear()
        todoCalendarBO.saveCalendar(localCalendar)
        return localCalendar.todoCalendarId
    }

    override fun applyExtra(calendarId: Long, params: ScheduleSyncParams, syncToken: String) {
        with(params) {
            // calendarId comes from the caller, not from the server calendar.
            todoCalendarBO.updateSyncInfo(serverCalendarCTag, syncToken, calendarId)
        }
    }

    override fun onSynced(calendarId: Long, params: ScheduleSyncParams) {
        // No action
    }

}
