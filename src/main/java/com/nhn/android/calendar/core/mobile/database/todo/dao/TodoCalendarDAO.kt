package com.nhn.android.calendar.core.mobile.database.todo.dao

import android.content.ContentValues

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.TodoCalendarConverter
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.WearTodoCalendarConverter
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoCalendarSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoCalendarSchema.Column
import com.nhn.android.calendar.core.model.wear.WearTodoCalendar
import com.nhn.android.calendar.legacy.model.db.SortOrder

import kotlinx.coroutines.flow.Flow

class TodoCalendarDAO constructor(
    repository: AppDatabase
): BaseDAO(repository) {

    override fun getTableName(): String {
        return "todoCalendar"
    }

    /**
     * Returns every calendar with all columns, sorted by ascending calendar id.
     */
    fun getAll(): ArrayList<TodoCalendar> {
        return queryForList(
            TodoCalendarConverter(),
            null,
            ConditionVariables.Builder()
                .orderBy(Column.TODO_CALENDAR_ID, SortOrder.ASC)
                .build()
        )
    }

    /**
     * Selects only id, color, name and visibility, so the converter receives a cursor holding just
     * these four columns in this order.
     */
    fun getWearCalendars(): ArrayList<WearTodoCalendar> {
        return queryForListByRawSql(
            converter = WearTodoCalendarConverter(),
            baseSql = "SELECT todoCalendarId, calendarColor, calendarName, visibleYN FROM todoCalendar",
            args = null,
        )
    }

    /**
     * Each value the flow emits comes from findById, so it is null when no calendar has that id.
     */
    fun observeById(todoCalendarId: Long): Flow<TodoCalendar?> {
        return createFlow { findById(todoCalendarId) }
    }

    /**
     * A missing default calendar counts as not visible.
     */
    fun isDefaultVisible(): Boolean {
        return findDefault()?.visibleYn ?: false
    }

    fun findById(todoCalendarId: Long): TodoCalendar? {
        return queryForObject(
            TodoCalendarConverter(),
            null,
            conditionByCalendarId(todoCalendarId)
        )
    }

    fun findByPath(path: String?): TodoCalendar? {
        return queryForObject(
            TodoCalendarConverter(),
            null,
            ConditionVariables.Builder()
                .whereEqual(Column.CALENDAR_PATH, path)
                .build()
        )
    }

    /**
     * The SQL is loaded from a string resource and run with an empty condition, so that query
     * alone decides which row counts as the default.
     */
    fun findDefault(): TodoCalendar? {
        return queryForObjectBySqlResourceId(
            converter = TodoCalendarConverter(),
            sqlResourceId = R.string.select_default_todo_calendar,
            condition = ConditionVariables.Builder().build()
        )
    }

    fun updateCalendar(todoCalendar: TodoCalendar): Int {
        return updateRows(todoCalendar, conditionByCalendarId(todoCalendar.todoCalendarId))
    }

    /**
     * Writes only the visibility column, leaving every other column of the matched row unchanged,
     * and returns the number of rows changed.
     */
    fun setVisible(todoCalendarId: Long, visible: Boolean): Int {
        return updateRows(
            dataModel = {
                ContentValues().apply {
                    put(TodoCalendarSchema.Column.VISIBLE_YN.columnName, visible)
                }
            }, condition = conditionByCalendarId(todoCalendarId)
        )
    }

    private fun conditionByCalendarId(todoCalendarId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(Column.TODO_CALENDAR_ID, todoCalendarId.toString())
            .build()
    }
}
