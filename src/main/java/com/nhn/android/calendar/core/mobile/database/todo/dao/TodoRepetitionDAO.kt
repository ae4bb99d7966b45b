package com.nhn.android.calendar.core.mobile.database.todo.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoRepetition
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.TodoRepetitionConverter
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoRepetitionSchema.Column

class TodoRepetitionDAO : BaseDAO {

    constructor(repository: AppDatabase) : super(repository)

    override fun getTableName(): String {
        return "todoRepetition"
    }

    fun insertRepetition(todoRepetition: TodoRepetition): Long {
        return insert(todoRepetition)
    }

    /**
     * Does not insert: it only updates rows matched by the condition below. It returns the
     * affected row count widened from Int to Long.
     */
    fun saveRepetition(todoRepetition: TodoRepetition): Long {
        return updateRows(
            todoRepetition,
            ConditionVariables.Builder()
                .whereEqual(Column.TODO_ID, todoRepetition.eventId.toString())
                .build()
        ).toLong()
    }

    fun findByTodoId(todoId: Long): TodoRepetition? {
        return queryForObject(
            TodoRepetitionConverter(),
            null,
            ConditionVariables.Builder()
                .whereEqual(Column.TODO_ID, todoId.toString())
                .build()
        )
    }

    fun findAllByTodoId(todoId: Long): ArrayList<TodoRepetition> {
        return queryForList(
            TodoRepetitionConverter(),
            null,
            ConditionVariables.Builder()
                .whereEqual(Column.TODO_ID, todoId.toString())
                .build()
        )
    }

    fun deleteByTodoId(todoId: Long): Int {
        return deleteRows(
            ConditionVariables.Builder()
                .whereEqual(Column.TODO_ID, todoId.toString())
                .build()
        )
    }

    fun deleteByTodoIds(todoIds: ArrayList<Long>): Int {
        return deleteRows(
            ConditionVariables.Builder()
                .whereIn(Column.TODO_ID, todoIds)
                .build()
        )
    }

}
