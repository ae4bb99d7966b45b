package com.nhn.android.calendar.core.mobile.database.todo.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoNotification
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.TodoNotificationConverter
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoNotificationSchema.Column
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType

class TodoNotiDAO : BaseDAO {

    constructor(repository: AppDatabase) : super(repository)

    override fun getTableName(): String {
        return "todoNoti"
    }

    fun insertNotification(todoNoti: TodoNotification): Long {
        return insert(todoNoti)
    }

    fun findByTodoId(todoId: Long): TodoNotification? {
        return queryForObject(
            TodoNotificationConverter(),
            null,
            ConditionVariables.Builder()
                .whereEqual(Column.TODO_ID, todoId.toString())
                .build()
        )
    }

    fun findAllByTodoId(todoId: Long): ArrayList<TodoNotification> {
        return queryForList(
            TodoNotificationConverter(),
            null,
            ConditionVariables.Builder()
                .whereEqual(Column.TODO_ID, todoId.toString())
                .build()
        )
    }

    fun updateNotification(todoNoti: TodoNotification): Long {
        return updateRows(
            todoNoti,
            ConditionVariables.Builder()
                .whereEqual(Column.TODO_ID, todoNoti.todoId.toString())
                .build()
        ).toLong()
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

    fun deleteByTodoAndAction(todoId: Long, actionType: AlarmActionType): Int {
        return deleteRows(
            ConditionVariables.Builder()
                .whereEqual(Column.TODO_ID, todoId.toString())
                .whereEqual(Column.ACTION_TYPE, actionType.dbCode)
                .build()
        )
    }

}
