package com.nhn.android.calendar.legacy.database.bo

import android.content.ContentValues
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoCalendarSchema.Column

class TodoCalendarBO {
    private val todoCalendarDAO: TodoCalendarDAO = DatabaseFactory.todoCalendarDAO()

    fun addCalendar(calendar: TodoCalendar): Long {
        return todoCalendarDAO.insert(calendar)
    }

    fun getCalendars(): ArrayList<TodoCalendar> {
        return todoCalendarDAO.getAll()
    }

    fun getDefaultCalendar(): TodoCalendar? {
        return todoCalendarDAO.findDefault()
    }

    fun getCalendarByKey(path: String?): TodoCalendar? {
        return todoCalendarDAO.findByPath(path)
    }

    fun setCalendarVisible(todoCalendarId: Long, isVisible: Boolean, isPublic: Boolean) {
        todoCalendarDAO.setVisible(todoCalendarId, isVisible)
    }

    fun saveCalendar(calendar: TodoCalendar): Long {
        // The DAO's Int result is widened to Long.
        return todoCalendarDAO.updateCalendar(calendar).toLong()
    }

    fun updateSyncInfo(cTag: String, syncToken: String, todoCalendarId: Long) {
        // Only the CTag and sync token columns are set, so the row's other columns keep their
        // values.
        val values = ContentValues()
        values.put(Column.CTAG.columnName, cTag)
        values.put(Column.SYNC_TOKEN.columnName, syncToken)
        val selection = "${Column.TODO_CALENDAR_ID.columnName}=?"
        val selectionArgs = arrayOf(todoCalendarId.toString())
        todoCalendarDAO.updateRows(values, selection, selectionArgs)
    }
}
