package com.nhn.android.calendar.core.mobile.database.todo.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroupChange
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.TodoGroupChangeConverter
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupChangeSchema.Column

class TodoGroupChangeDAO : BaseDAO {

    constructor(repository: AppDatabase) : super(repository)

    override fun getTableName(): String {
        return "todoGroupChange"
    }

    fun getAll(): ArrayList<TodoGroupChange> {
        return queryForList(
            TodoGroupChangeConverter(),
            null,
            ConditionVariables.emptyCondition()
        )
    }

    fun findByGroupId(groupId: Long): TodoGroupChange? {
        return queryForObject(
            TodoGroupChangeConverter(),
            null,
            ConditionVariables.Builder()
                .whereEqual(Column.TODO_GROUP_ID, groupId.toString())
                .build()
        )
    }

    /**
     * The row to overwrite is chosen by the groupId of the object passed in, so that field must be
     * set before calling.
     */
    fun updateGroupChange(todoGroupChange: TodoGroupChange): Int {
        return updateRows(
            todoGroupChange,
            ConditionVariables.Builder()
                .whereEqual(
                    Column.TODO_GROUP_ID,
                    todoGroupChange.groupId.toString()
                )
                .build()
        )
    }

    fun deleteByGroupId(groupId: Long): Int {
        return deleteRows(
            ConditionVariables.Builder()
                .whereEqual(Column.TODO_GROUP_ID, groupId.toString())
                .build()
        )
    }

}
