package com.nhn.android.calendar.core.mobile.database.todo.dao

import android.content.ContentValues

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.Operator
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.StringConverter
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.TodoGroupConverter
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.WearTodoGroupConverter
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupChangeSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupSchema.Column
import com.nhn.android.calendar.core.model.wear.WearTodoGroup
import com.nhn.android.calendar.legacy.model.db.SortOrder

import kotlinx.coroutines.flow.Flow

class TodoGroupDAO : BaseDAO {

    constructor(repository: AppDatabase) : super(repository)

    override fun getTableName(): String {
        return "todoGroup"
    }

    /**
     * CAST makes MAX compare server ids as numbers even when they are stored as text. For the text
     * values "9" and "10", plain MAX would return "9", while the cast returns 10. A null cursor
     * and a cursor with no first row both give 0.
     */
    fun findMaxServerId(): Long {
        return rawQuery(
            "select MAX(CAST(groupServerId as INTEGER)) from todoGroup",
            null
        )?.use {
            // The return inside use exits findMaxServerId itself, and use still closes the cursor
            // first.
            return if (it.moveToFirst()) {
                it.getLong(0)
            } else {
                0L
            }
        } ?: 0L
    }

    fun findAllGroups(): ArrayList<TodoGroup> {
        return queryForListByStringResId(
            TodoGroupConverter(),
            R.string.select_todo_group,
            ConditionVariables.emptyCondition()
        )
    }

    /**
     * Each emitted list comes from loadAllSorted, so it holds all groups ordered by sortOrder.
     */
    fun observeAll(): Flow<List<TodoGroup>> {
        return createFlow { this.loadAllSorted() }
    }

    /**
     * Only server id, calendar id and name are selected, so the Wear converter gets a cursor with
     * these three columns in this order.
     */
    fun getWearGroups(): List<WearTodoGroup> {
        val sql =
            "SELECT groupServerId, todoCalendarId, todoGroupName " +
                    "FROM todoGroup"
        return queryForListByRawSql(
            WearTodoGroupConverter(),
            baseSql = sql,
            args = null
        )
    }

    fun findById(groupId: Long): TodoGroup? {
        return queryForObject(
            TodoGroupConverter(),
            null,
            ConditionVariables.Builder()
                .whereEqual(TodoGroupChangeSchema.Column.TODO_GROUP_ID, groupId.toString())
                .build()
        )
    }

    /**
     * Projects only the group name column and passes the keyword to LIKE as given. No wildcards
     * are added here, so a keyword without % or _ matches only names equal to it under LIKE's
     * rules.
     */
    fun searchNames(searchKeyword: String?): ArrayList<String> {
        return queryForList(
            StringConverter(),
            arrayOf(Column.TODO_GROUP_NAME.columnName),
            ConditionVariables.Builder()
                .addWhere(Column.TODO_GROUP_NAME, Operator.LIKE, searchKeyword)
                .build()
        ).toCollection(ArrayList())
    }

    fun findByServerId(serverId: Long): TodoGroup? {
        return queryForObject(
            TodoGroupConverter(),
            null,
            ConditionVariables.Builder()
                .whereEqual(Column.GROUP_SERVER_ID, serverId.toString())
                .build()
        )
    }

    fun deleteByGroupId(groupId: Long): Int {
        return deleteRows(
            ConditionVariables.Builder()
                .whereEqual(TodoGroupChangeSchema.Column.TODO_GROUP_ID, groupId.toString())
                .build()
        )
    }

    /**
     * Orders by sortOrder using INVALID_ASC, then by group id ascending, so groups that share a
     * sortOrder still come back in a fixed order.
     */
    fun findByCalendarId(todoCalendarId: Long): ArrayList<TodoGroup> {
        return queryForList(
            TodoGroupConverter(),
            null,
            ConditionVariables.Builder()
                .whereEqual(TodoGroupChangeSchema.Column.TODO_CALENDAR_ID, todoCalendarId.toString())
                .orderBy(Column.SORT_ORDER, SortOrder.INVALID_ASC)
                .orderBy(TodoGroupChangeSchema.Column.TODO_GROUP_ID, SortOrder.ASC)
                .build()
        )
    }

    fun updateGroup(todoGroup: TodoGroup): Int {
        return updateRows(
            dataModel = { this.groupValues(todoGroup) },
            condition = ConditionVariables.Builder()
                .whereEqual(TodoGroupChangeSchema.Column.TODO_GROUP_ID, todoGroup.id.toString())
                .build()
        )
    }

    /**
     * Fills eight columns from the group. The group id is not among them, so updateGroup never
     * changes the row's key.
     */
    private fun groupValues(todoGroup: TodoGroup): ContentValues {
        return ContentValues().apply {
            put(TodoGroupChangeSchema.Column.TODO_CALENDAR_ID.columnName, todoGroup.calendarId)
            put(Column.GROUP_SERVER_ID.columnName, todoGroup.serverId)
            put(Column.TODO_GROUP_NAME.columnName, todoGroup.name)
            put(Column.REGISTER_USER_ID.columnName, todoGroup.registerUserId)
            put(TodoGroupChangeSchema.Column.REGISTER_DATETIME.columnName, todoGroup.registerDatetime)
            put(Column.MODIFY_USER_ID.columnName, todoGroup.modifyUserId)
            put(TodoGroupChangeSchema.Column.MODIFY_DATETIME.columnName, todoGroup.modifyDatetime)
            put(Column.SORT_ORDER.columnName, todoGroup.sortOrder)
        }
    }

    private fun loadAllSorted(): ArrayList<TodoGroup> {
        return queryForListByRawSql(
            TodoGroupConverter(),
            "SELECT * FROM todoGroup ORDER BY sortOrder",
            null,
        )
    }
}
