package com.nhn.android.calendar.legacy.database.bo

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoNotiDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoRepetitionDAO
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoData
import com.nhn.android.calendar.core.mobile.model.todo.TodoFilterType
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder
import com.nhn.android.calendar.core.model.todo.TodoCompleteType
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.legacy.database.R
import com.nhn.android.calendar.legacy.datetime.Datetime
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class TodoBO {

    private val todoDAO: TodoDAO
    private val todoCalendarDAO: TodoCalendarDAO
    private val todoRepetitionDAO: TodoRepetitionDAO
    private val todoNotiDAO: TodoNotiDAO

    init {
        todoDAO = DatabaseFactory.todoDAO()
        todoCalendarDAO = DatabaseFactory.todoCalendarDAO()
        todoRepetitionDAO = DatabaseFactory.todoRepetitionDAO()
        todoNotiDAO = DatabaseFactory.todoNotiDAO()
    }

    private fun deleteRelatedData(todoId: Long) {
        todoRepetitionDAO.deleteByTodoId(todoId)
        todoNotiDAO.deleteByTodoId(todoId)
    }

    fun getTodo(todoId: Long): Todo? {
        return todoDAO.getTodoById(todoId)
    }

    fun getTodoList(todoCalendarId: Long): ArrayList<Todo> {
        return todoDAO.getTodosByCalendarId(todoCalendarId)
    }

    fun findTodo(uri: String?): Todo? {
        return todoDAO.getTodoByPath(uri)
    }

    fun <T> getTodosInRange(
        todoCalendarIds: ArrayList<Long>,
        start: LocalDate,
        end: LocalDate,
        converter: Converter<T>
    ): ArrayList<T> {
        // Dates are sent as eight-digit year, month, day strings with no separators.
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")

        // Every argument except the calendar ids and the two date bounds is fixed, including
        // DEFAULT_LIMIT; null conditions yield an empty list without querying.
        val sql = todoDAO.buildPagedConditions(
            todoCalendarIds,
            -1L,
            0,
            DEFAULT_LIMIT,
            TodoSortOrder.REGISTRATION,
            TodoFilterType.ALL,
            true,
            start.format(formatter),
            end.format(formatter),
            false
        ) ?: return ArrayList()

        return todoDAO.queryForListByStringResId(
            converter,
            R.string.select_todo_ui_list,
            sql
        )
    }

    fun <T> queryTodos(
        query: String,
        selectionArgs: Array<String>,
        converter: Converter<T>
    ): List<T> {
        val defaultCalendar = todoCalendarDAO.findDefault()

        return if (defaultCalendar == null) {
            ArrayList()
        } else {
            todoDAO.queryForListByRawSql(converter, query, selectionArgs)
        }
    }

    fun getTodoIdByServerId(todoServerId: String): Long {
        val todo = todoDAO.getTodoByServerId(todoServerId) ?: return -1L
        return todo.todoId
    }

    fun getTodoId(uri: String?): Long {
        val todo = todoDAO.getTodoByPath(uri) ?: return -1L
        return todo.todoId
    }

    fun getTodoData(todoId: Long): TodoData? {
        return todoDAO.getTodoDataById(todoId)
    }

    fun getTodoListCursor(
        start: Datetime?,
        end: Datetime?,
        visibleCalendarIds: ArrayList<Long>,
        hideCompleted: Boolean
    ): Cursor? {
        // A null bound stays null and is passed on as-is to buildTodoConditions.
        val startDate = start?.formatCompactDate()
        val endDate = end?.formatCompactDate()

        val queryInfo = todoDAO.buildTodoConditions(
            visibleCalendarIds,
            -1L,
            TodoSortOrder.REGISTRATION,
            TodoFilterType.ALL,
            true,
            startDate,
            endDate,
            hideCompleted
        ) ?: return null

        // The caller must close the returned cursor.
        return todoDAO.queryPaged(
            R.string.select_todo_ui_list,
            queryInfo
        )
    }

    fun addTodo(todo: Todo): Long {
        return todoDAO.insert(todo)
    }

    fun getTodoCount(targetTodo: Todo): Int {
        return todoDAO.updateTodo(targetTodo)
    }

    fun updateImportant(todo: Todo, important: TodoImportantType) {
        if (todo.importantType != important) {
            todoDAO.updateImportantType(todo.todoId, important)
        }
    }

    fun deleteTodo(uri: String?) {
        if (uri == null) {
            return
        }
        val todo = todoDAO.getTodoByPath(uri)
        if (todo != null) {
            deleteRelatedData(todo.todoId)
            todoDAO.deleteById(todo.todoId)
        }
    }

    fun getTodoCursorForRange(
        start: LocalDate,
        end: LocalDate,
        visibleCalendarIds: ArrayList<Long>,
        hideCompleted: Boolean
    ): Cursor {
        return todoDAO.queryTodosBetween(start, end, visibleCalendarIds, hideCompleted)
    }

    fun updateCompleteType(todo: Todo) {
        val completeType: TodoCompleteType = todo.completeType
        todoDAO.updateCompleteType(todo.todoId, completeType)
    }

    fun countTodo(todo: Todo): Int {
        return todoDAO.updateTodo(todo)
    }


    companion object {
        /**
         * Passed to buildPagedConditions by getTodosInRange.
         */
        const val DEFAULT_LIMIT = 30
    }
}
