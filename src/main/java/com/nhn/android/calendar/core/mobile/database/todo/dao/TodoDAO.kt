package com.nhn.android.calendar.core.mobile.database.todo.dao

import android.content.ContentValues
import android.database.Cursor

import androidx.annotation.VisibleForTesting
import androidx.paging.PagingData

import com.nhn.android.calendar.core.datetime.extension.indexInWeekStartingOn
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.ConditionVariables.Builder
import com.nhn.android.calendar.core.mobile.database.DbQuery
import com.nhn.android.calendar.core.mobile.database.LongConverter
import com.nhn.android.calendar.core.mobile.database.Operator.EQUAL
import com.nhn.android.calendar.core.mobile.database.Operator.GREATER_THAN
import com.nhn.android.calendar.core.mobile.database.Operator.GREATER_THAN_OR_EQUAL
import com.nhn.android.calendar.core.mobile.database.Operator.LESS_THAN
import com.nhn.android.calendar.core.mobile.database.Operator.LESS_THAN_OR_EQUAL
import com.nhn.android.calendar.core.mobile.database.Operator.NOT_EQUAL
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.SqlQueryUtils
import com.nhn.android.calendar.core.mobile.database.buildSelectQuery
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoData
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.TodoConverter
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.TodoDataConverter
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.WearTodoConverter
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoSchema.Column
import com.nhn.android.calendar.core.mobile.model.todo.TodoFilterType
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.core.model.todo.TodoCompleteType
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.core.model.wear.WearTodo
import com.nhn.android.calendar.legacy.model.db.SortOrder
import com.nhn.android.calendar.legacy.model.db.SortOrder.COLLATE_LOCALIZED_ASC
import com.nhn.android.calendar.legacy.model.db.SortOrder.COMPLETED_STATE
import com.nhn.android.calendar.legacy.model.db.SortOrder.DESC
import com.nhn.android.calendar.legacy.model.db.SortOrder.NULL_FIRST_DESC
import com.nhn.android.calendar.legacy.model.db.SortOrder.NULL_LAST_ASC

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.Flow

class TodoDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String {
        return TABLE_NAME
    }

    /**
     * Looks up a single row by its local id through the shared id condition, and returns null when
     * no row matches.
     */
    fun getTodoById(todoId: Long): Todo? {
        return queryForObject(TodoConverter(), null, createTodoIdCondition(todoId))
    }

    fun getTodosByCalendarId(todoCalendarId: Long): ArrayList<Todo> {
        return queryForList(
            TodoConverter(),
            null,
            ConditionVariables.Builder()
                .whereEqual(Column.TODO_CALENDAR_ID, todoCalendarId.toString())
                .build(),
        )
    }

    /**
     * Returns null, meaning "query nothing", when the calendar list is empty or holds no id
     * greater than -1. Otherwise it adds the calendar IN filter, then optional group, due-date and
     * completion filters on top of the filter and sort from buildConditions. The due-date window
     * is inclusive at both ends.
     */
    fun buildTodoConditions(
        todoCalendarIds: ArrayList<Long>,
        todoGroupId: Long,
        sortOption: TodoSortOrder,
        filter: TodoFilterType,
        hasStartDate: Boolean,
        startDatetime: String?,
        endDatetime: String?,
        hasCompleted: Boolean,
    ): ConditionVariables? {
        // The builder is created before the empty check, so the filter and sort setup runs even
        // when null is returned.
        val conditions = buildConditions(sortOption, filter)
        if (todoCalendarIds.isEmpty()) {
            return null
        }

        // Only used to decide whether any real calendar id is present; -1 and other negative ids
        // do not count.
        val calendarIds = ArrayList<Long>().apply {
            for (calendarId in todoCalendarIds) {
                if (calendarId > -1L) {
                    add(calendarId)
                }
            }
        }

        if (calendarIds.isEmpty()) {
            return null
        }

        conditions.whereIn(Column.TODO_CALENDAR_ID, todoCalendarIds)

        if (todoGroupId > -1L) {
            conditions.whereEqual(
                Column.TODO_GROUP_SERVER_ID,
                todoGroupId.toString(),
            )
        }

        if (hasStartDate) {
            conditions.setRawWhere("${Column.END_DATETIME.columnName} IS NOT NULL")
        }

        if (startDatetime != null) {
            conditions.addWhere(
                Column.END_DATETIME,
                GREATER_THAN_OR_EQUAL,
                startDatetime,
            )
        }

        if (endDatetime != null) {
            conditions.addWhere(
                Column.END_DATETIME,
                LESS_THAN_OR_EQUAL,
                endDatetime,
            )
        }

        if (!hasCompleted) {
            conditions.addWhere(
                Column.COMPLETE_TYPE,
                NOT_EQUAL,
                COMPLETE_TYPE_DONE.toString(),
            )
        }

        return conditions.build()
    }

    fun getTodosByGroupId(todoGroupId: Long): ArrayList<Todo> {
        val conditions = ConditionVariables.Builder().apply {
            whereEqual(
                Column.TODO_GROUP_SERVER_ID,
                todoGroupId.toString(),
            )
        }
        return queryForList(TodoConverter(), null, conditions.build())
    }

    fun getTodoByServerId(serverID: String): Todo? {
        return queryForObject(
            TodoConverter(),
            null,
            ConditionVariables.Builder()
                .whereEqual(Column.TODO_SERVER_ID, serverID)
                .build(),
        )
    }

    fun getTodoDataById(todoId: Long): TodoData? {
        return queryForObjectBySqlResourceId(
            TodoDataConverter(),
            R.string.select_todo,
            createTodoIdCondition(todoId),
        )
    }

    fun queryTodosBetween(
        start: LocalDate,
        end: LocalDate,
        todoCalendarIds: ArrayList<Long>?,
        hasCompleted: Boolean,
    ): Cursor {
        val selectionArgs = ArrayList<String>().apply {
            add(start.format(DateTimeFormatters.compactDate))
            add(end.format(DateTimeFormatters.compactDate))
        }

        // Placeholders keep the date and completion values as bound arguments, while the calendar
        // ids are written directly into the SQL.
        var where = "WHERE endDate >= ? AND endDate <= ?"
        if (!hasCompleted) {
            where += " AND completeType != ?"
            selectionArgs.add(COMPLETE_TYPE_DONE.toString())
        }

        return rawQueryWithArgs(
            "SELECT * FROM todo ${if (todoCalendarIds != null && (todoCalendarIds.isEmpty() || !todoCalendarIds.contains(-10L))) {
                "$where AND todoCalendarId IN (${SqlQueryUtils.makeCalendarIds(todoCalendarIds)})"
            } else {
                where
            }} ORDER BY registerDatetime DESC",
            selectionArgs.toTypedArray(),
        )
    }

    fun getTodoByPath(path: String?): Todo? {
        val conditions = ConditionVariables.Builder()
            .whereEqual(Column.TODO_PATH, path)
            .build()
        return queryForObject(TodoConverter(), null, conditions)
    }

    /**
     * Wraps queryTodosBetween and converts every row with one shared converter. The use block
     * closes the cursor even if conversion throws.
     */
    fun getTodosBetween(
        start: LocalDate,
        end: LocalDate,
        todoCalendarIds: ArrayList<Long>?,
        hasCompleted: Boolean,
    ): List<Todo> {
        val converter = TodoConverter()
        return queryTodosBetween(start, end, todoCalendarIds, hasCompleted).use { cursor ->
            ArrayList<Todo>().apply {
                // moveToFirst returns false on an empty cursor, so no rows produces an empty list
                // rather than a failed read.
                if (cursor.moveToFirst()) {
                    do {
                        add(converter.convert(cursor))
                    } while (cursor.moveToNext())
                }
            }
        }
    }

    /**
     * Builds the reduced wearable rows for the visible calendars. Unlike queryTodosBetween, the
     * range end is exclusive and the calendar filter is always applied.
     */
    fun getWearTodos(
        range: LocalDateRange,
        visibleTodoCalendarIds: List<Long>,
        hasCompleted: Boolean,
    ): List<WearTodo> {
        val selectionArgs = ArrayList<String>().apply {
            add(range.start.format(DateTimeFormatters.compactDate))
            add(range.end.format(DateTimeFormatters.compactDate))
        }

        var where = " WHERE todo.endDate >= ? " +
            "AND todo.endDate < ? " +
            "AND todoCalendarId IN (${SqlQueryUtils.makeCalendarIds(visibleTodoCalendarIds)})"

        if (!hasCompleted) {
            where += " AND completeType != ?"
            selectionArgs.add(TodoCompleteType.DONE.code.toString())
        }

        val sql = "$SELECT_TODO_FOR_WEAR$where"
        return queryForListByRawSql(
            converter = WearTodoConverter(),
            baseSql = sql,
            args = selectionArgs.toTypedArray(),
        )
    }

    fun updateTodo(todo: Todo): Int {
        return updateRows(todo, createTodoIdCondition(todo.todoId))
    }

    /**
     * Writes only the completeType column of the matching row, so other fields stay as stored.
     */
    fun updateCompleteType(todoId: Long, completeType: TodoCompleteType): Int {
        return updateRows(
            { buildCompleteTypeValues(completeType) },
            createTodoIdCondition(todoId),
        )
    }

    /**
     * Same pattern as updateCompleteType, but writes only the importantType column.
     */
    fun updateImportantType(todoId: Long, important: TodoImportantType): Int {
        return updateRows(
            { buildImportantTypeValues(important) },
            createTodoIdCondition(todoId),
        )
    }

    /**
     * The lambda receives the DAO as its receiver, which queryAllTodos needs because it lives in
     * the companion object.
     */
    fun observeAllTodos(): Flow<List<Todo>> {
        return createFlow { queryAllTodos(this) }
    }

    fun buildTodoQuery(
        todoGroupId: Long = 0L,
        todoSortOrder: TodoSortOrder,
        date: LocalDate?,
    ): DbQuery {
        return DbQuery(
            columns = "*, ${buildIsCompletedExpression()}",
            table = TABLE_NAME,
            where = buildWhereClause(todoGroupId, date),
            orderBy = buildOrderClause(todoSortOrder),
        )
    }

    fun getTodosByQuery(query: DbQuery): ArrayList<Todo> {
        return queryForListByRawSql(TodoConverter(), query.buildSelectQuery(), null)
    }

    /**
     * Builds the widget query. Only the first dated filter in the list picks the cut-off date, and
     * the result is capped at limitCount rows. Sorting uses only the primary sort expression, with
     * no completed-first grouping.
     */
    fun buildWidgetQuery(
        todoSortOrder: TodoSortOrder,
        hasCompleted: Boolean,
        todoCompleteFilters: List<WidgetTodoCompleteFilter>,
        today: LocalDate,
        limitCount: Int,
    ): DbQuery {
        // PAST starts the window two weeks before today, TODAY starts it at today and LATER starts
        // it at tomorrow. With no dated filter there is no date bound.
        val compareDate = when (
            todoCompleteFilters.firstOrNull { widgetTodoCompleteFilter ->
                widgetTodoCompleteFilter.isDatedFilter()
            }
        ) {
            WidgetTodoCompleteFilter.PAST -> {
                today.minusWeeks(2)
            }
            WidgetTodoCompleteFilter.TODAY -> {
                today
            }
            WidgetTodoCompleteFilter.LATER -> {
                today.plusDays(1)
            }
            else -> {
                null
            }
        }

        val where = when {
            hasCompleted && compareDate != null -> {
                val compareDateTime = compareDate.format(DateTimeFormatters.compactDate)
                "WHERE ($END_DATE isNull OR $END_DATE >= '$compareDateTime')"
            }

            !hasCompleted && compareDate != null -> {
                val compareDateTime = compareDate.format(DateTimeFormatters.compactDate)
                "WHERE ($END_DATE isNull OR $END_DATE >= '$compareDateTime') AND completeType != $COMPLETE_TYPE_DONE "
            }

            !hasCompleted && compareDate == null -> {
                "WHERE completeType != $COMPLETE_TYPE_DONE"
            }

            else -> {
                ""
            }
        }

        return DbQuery(
            columns = "*",
            table = TABLE_NAME,
            where = where,
            orderBy = buildSortOrderClause(todoSortOrder),
            limit = "$LIMIT_COLUMN $limitCount",
        )
    }

    /**
     * The query is handed to the paging flow as is, and each row is mapped through one converter
     * shared by all pages.
     */
    fun observePagingTodos(dbQuery: DbQuery): Flow<PagingData<Todo>> {
        val converter = TodoConverter()
        return createPagingDataFlow(dbQuery, map = { cursor -> convertCursor(converter, cursor) })
    }

    fun getAllTodos(): ArrayList<Todo> {
        return queryForList(
            TodoConverter(),
            null,
            ConditionVariables.Builder().build(),
        )
    }

    fun deleteById(todoId: Long): Int {
        return deleteRows(createTodoIdCondition(todoId))
    }

    fun deleteByGroupId(todoGroupId: Long): Int {
        return deleteRows(
            ConditionVariables.Builder()
                .whereEqual(
                    Column.TODO_GROUP_SERVER_ID,
                    todoGroupId.toString(),
                )
                .build(),
        )
    }

    fun getCompletedTodos(todoGroupId: Long, date: LocalDate?): List<Todo> {
        val completedTodosQuery = buildCompletedTodoQuery(todoGroupId, date)
        return queryForListByRawSql(
            converter = TodoConverter(),
            baseSql = completedTodosQuery,
            args = null,
        )
    }

    /**
     * Loads the full row just to read its id. Returns -1 when the server id is unknown.
     */
    fun getLocalIdByServerId(todoServerId: String): Long {
        return getTodoByServerId(todoServerId)?.todoId ?: -1L
    }

    /**
     * Reads only the localTodoId column. Returns -1 when rawQuery gives no cursor or the cursor
     * has no row, and use closes the cursor in both cases.
     */
    fun queryLocalIdByServerId(serverId: String): Long {
        return rawQuery(
            sql = GET_TODO_ID_BY_SERVER_ID,
            selectionArgs = arrayOf(serverId),
        )?.use {
            if (it.moveToFirst()) {
                it.getLong(0)
            } else {
                null
            }
        } ?: -1L
    }

    private fun buildIsCompletedExpression(): String {
        return "CASE WHEN(completeType==$COMPLETE_TYPE_DONE) THEN 1 ELSE 0 END $ALIAS_IS_COMPLETED"
    }

    private fun buildOrderClause(todoSortOrder: TodoSortOrder): String {
        return "ORDER BY $ALIAS_IS_COMPLETED ASC, ${getFullSortExpression(todoSortOrder)}"
    }

    private fun buildSortOrderClause(todoSortOrder: TodoSortOrder): String {
        return "ORDER BY ${getSortExpression(todoSortOrder)}"
    }

    /**
     * A group id of -1 means all groups; a non-null date limits rows to that month. The month
     * match is a text prefix: a date in March of year Y becomes LIKE 'Y03%', which matches only
     * endDate values starting with that year-month.
     */
    private fun buildWhereClause(todoGroupId: Long = -1L, date: LocalDate?): String {
        val isDateRange = { date != null }

        return when {
            todoGroupId == -1L && !isDateRange() -> ""
            // date is non-null in this branch and the next, so the safe calls always produce a
            // real prefix.
            todoGroupId == -1L && isDateRange() -> "WHERE $END_DATE LIKE '${date?.format(DateTimeFormatter.ofPattern("yyyyMM"))}%'"
            todoGroupId != -1L && isDateRange() -> "WHERE todoGroupServerId = $todoGroupId AND $END_DATE LIKE '${date?.format(DateTimeFormatter.ofPattern("yyyyMM"))}%'"
            else -> "WHERE todoGroupServerId = $todoGroupId"
        }
    }

    /**
     * Returns one page of the same filtered and ordered list that buildTodoQuery describes. Here
     * offset is a row count, not a page index as in buildPagedConditions.
     */
    @VisibleForTesting
    fun getTodosPage(
        todoGroupId: Long = 0,
        todoSortOrder: TodoSortOrder,
        date: LocalDate?,
        limit: Int,
        offset: Int,
    ): List<Todo> {
        val todosPage =
            "SELECT *, ${buildIsCompletedExpression()} FROM $TABLE_NAME ${buildWhereClause(
                todoGroupId = todoGroupId,
                date = date,
            )} ${buildOrderClause(todoSortOrder)} LIMIT $limit OFFSET $offset"

        return queryForListByRawSql(
            converter = TodoConverter(),
            baseSql = todosPage,
            args = null,
        )
    }

    @VisibleForTesting
    fun buildCompletedTodoQuery(
        todoGroupId: Long,
        date: LocalDate?,
    ): String {
        // An empty where clause (group -1, no date) has no WHERE keyword, so a fresh one is
        // started instead of appending AND.
        val whereClause = buildWhereClause(todoGroupId, date).trim()

        val newWhereClause = if (whereClause.contains("WHERE")) {
            "$whereClause AND completeType==$COMPLETE_TYPE_DONE"
        } else {
            "WHERE completeType==$COMPLETE_TYPE_DONE"
        }

        return "SELECT * FROM $TABLE_NAME $newWhereClause"
    }

    /**
     * Returns only the ids, in the same filter and order as getTodosPage, so an id's position
     * matches the row's position across pages. The isCompleted column is selected because the
     * ORDER BY refers to it.
     */
    @VisibleForTesting
    fun getTodoIdsOrdered(
        todoGroupId: Long = 0,
        todoSortOrder: TodoSortOrder,
        date: LocalDate?,
    ): List<Long> {
        val todoIdsQuery = "SELECT localTodoId, ${buildIsCompletedExpression()} FROM $TABLE_NAME ${buildWhereClause(
            todoGroupId = todoGroupId,
            date = date,
        )} ${buildOrderClause(todoSortOrder)}"

        return queryForListByRawSql(
            converter = LongConverter(),
            baseSql = todoIdsQuery,
            args = null,
        )
    }

    /**
     * Adds tie-breakers to the chosen sort so rows with equal primary keys still come back in a
     * fixed order. Registration order alone needs none, because it comes last in every other
     * chain. SUBJECT and any other value fall into the last branch.
     */
    private fun getFullSortExpression(todoSortOrder: TodoSortOrder): String {
        return when (todoSortOrder) {
            TodoSortOrder.DUE_DATE_DESC -> "${getSortExpression(TodoSortOrder.DUE_DATE_DESC)}, " +
                "${getSortExpression(TodoSortOrder.SUBJECT)}, " +
                getSortExpression(TodoSortOrder.REGISTRATION)

            TodoSortOrder.DUE_DATE_ASC -> "${getSortExpression(TodoSortOrder.DUE_DATE_ASC)}, " +
                "${getSortExpression(TodoSortOrder.SUBJECT)}, " +
                getSortExpression(TodoSortOrder.REGISTRATION)

            TodoSortOrder.REGISTRATION -> getSortExpression(TodoSortOrder.REGISTRATION)

            TodoSortOrder.IMPORTANT -> "${getSortExpression(TodoSortOrder.IMPORTANT)}, " +
                "${getSortExpression(TodoSortOrder.DUE_DATE_DESC)}, " +
                getSortExpression(TodoSortOrder.REGISTRATION)

            else -> "${getSortExpression(TodoSortOrder.SUBJECT)}, " +
                "${getSortExpression(TodoSortOrder.DUE_DATE_DESC)}, " +
                getSortExpression(TodoSortOrder.REGISTRATION)
        }
    }

    private fun getSortExpression(todoSortOrder: TodoSortOrder): String {
        return when (todoSortOrder) {
            TodoSortOrder.REGISTRATION -> {
                "registerDatetime DESC"
            }

            TodoSortOrder.DUE_DATE_ASC -> {
                String.format(
                    requireNotNull(SortOrder.NULL_LAST_ASC.prefix),
                    END_DATE,
                    END_DATE,
                )
            }

            TodoSortOrder.DUE_DATE_DESC -> {
                "$END_DATE DESC"
            }

            TodoSortOrder.IMPORTANT -> {
                "importantType DESC"
            }

            else -> {
                "todoContent COLLATE LOCALIZED ASC"
            }
        }
    }

    /**
     * The filter is applied before the sort, and applySortOrder starts by adding the completion
     * ordering, so that ordering is always the first ORDER BY key.
     */
    private fun buildConditions(
        todoSortOrder: TodoSortOrder,
        todoFilterType: TodoFilterType,
    ): ConditionVariables.Builder {
        return Builder().apply {
            applyTodoFilter(
                conditions = this,
                todoFilterType = todoFilterType,
            )

            applySortOrder(
                conditions = this,
                todoSortOrder = todoSortOrder,
            )
        }
    }

    fun buildPagedConditions(
        todoCalendarIds: ArrayList<Long>,
        todoGroupId: Long,
        limit: Int,
        offset: Int,
        sortOption: TodoSortOrder,
        filter: TodoFilterType,
        hasStartDate: Boolean,
        startDatetime: String?,
        endDatetime: String?,
        hasCompleted: Boolean,
    ): ConditionVariables? {
        val conditions = buildConditions(
            todoSortOrder = sortOption,
            todoFilterType = filter,
        )

        if (todoCalendarIds.isEmpty()) {
            if (!hasCompleted) {
                return null
            }
        } else {
            val filteredTodoCalendarIds = ArrayList<Long>().apply {
                for (calendarId in todoCalendarIds) {
                    if (calendarId > -1L) {
                        add(calendarId)
                    }
                }
            }

            when {
                filteredTodoCalendarIds.isEmpty() -> if (!hasCompleted) return null
                else -> conditions.whereIn(Column.TODO_CALENDAR_ID, todoCalendarIds)
            }
        }

        if (todoGroupId > -1L) {
            conditions.whereEqual(
                Column.TODO_GROUP_SERVER_ID,
                todoGroupId.toString(),
            )
        }

        if (hasStartDate) {
            conditions.setRawWhere("${Column.END_DATETIME.columnName} IS NOT NULL")
        }

        if (startDatetime != null) {
            conditions.addWhere(
                Column.END_DATETIME,
                GREATER_THAN_OR_EQUAL,
                startDatetime,
            )
        }

        if (endDatetime != null) {
            conditions.addWhere(
                Column.END_DATETIME,
                LESS_THAN,
                endDatetime,
            )
        }

        if (!hasCompleted) {
            conditions.addWhere(
                Column.COMPLETE_TYPE,
                NOT_EQUAL,
                COMPLETE_TYPE_DONE.toString(),
            )
        }

        // offset counts pages, so limit 20 and offset 2 skip the first 40 rows.
        val offsetCount = limit * offset
        conditions.setOffset(offsetCount)

        // With hasStartDate set, no count is applied, so every row after the offset is returned.
        if (!hasStartDate) {
            conditions.setCount(limit)
        }

        return conditions.build()
    }

    /**
     * Limits rows by due date relative to today's date at call time. The columns are qualified
     * with the table name so the conditions stay unambiguous in joined queries.
     */
    private fun applyTodoFilter(
        conditions: Builder,
        todoFilterType: TodoFilterType,
    ) {
        val realDate = LocalDateSupport.today()

        // day offsets from today to this week's Monday and Sunday
        val weekDay = DayOfWeek.MONDAY
        // If Monday has index 0, a Wednesday (index 2) gives -2 for Monday and +4 for Sunday, so
        // the week spans from two days back to four days ahead.
        val addReDateMonday = 1 - (realDate.indexInWeekStartingOn(weekDay) + 1)
        val addReDateSunday = 7 - (realDate.indexInWeekStartingOn(weekDay) + 1)

        when (todoFilterType) {
            TodoFilterType.TODAY -> {
                val endDateValue = realDate.format(DateTimeFormatters.compactDate)
                conditions.addAliasedWhere(TABLE_NAME, Column.END_DATETIME, EQUAL, endDateValue)
            }
            TodoFilterType.THIS_WEEK -> {
                val endDateWeekMondayValue = realDate.plusDays(addReDateMonday.toLong())
                    .format(DateTimeFormatters.compactDate)
                val endDateWeekSundayValue = realDate.plusDays(addReDateSunday.toLong())
                    .format(DateTimeFormatters.compactDate)

                conditions.addAliasedWhere(TABLE_NAME, Column.END_DATETIME,
                    GREATER_THAN_OR_EQUAL,
                    endDateWeekMondayValue,
                ).addAliasedWhere(TABLE_NAME, Column.END_DATETIME,
                    LESS_THAN_OR_EQUAL,
                    endDateWeekSundayValue,
                )
            }
            // Strictly after this week's Sunday, so THIS_WEEK and LATER never select the same row.
            TodoFilterType.LATER -> {
                val endDateAfterRealDate = realDate.plusDays(addReDateSunday.toLong())
                    .format(DateTimeFormatters.compactDate)
                conditions.addAliasedWhere(TABLE_NAME, Column.END_DATETIME,
                    GREATER_THAN,
                    endDateAfterRealDate,
                )
            }
            TodoFilterType.NO_COMPLETED_DATE -> {
                conditions.setRawWhere("$TABLE_NAME.${Column.END_DATETIME.columnName} IS NULL")
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Always orders by completion state first, using the COMPLETED_STATE rule, then by the chosen
     * keys. Most branches end with localized content order as the tie-breaker. A sort order not
     * listed here gets only the completion ordering.
     */
    private fun applySortOrder(
        conditions: Builder,
        todoSortOrder: TodoSortOrder,
    ) {
        conditions.orderByAliased(TABLE_NAME, Column.COMPLETE_TYPE, COMPLETED_STATE)

        when (todoSortOrder) {
            TodoSortOrder.DUE_DATE_DESC -> {
                conditions.orderByAliased(TABLE_NAME, Column.END_DATETIME, NULL_FIRST_DESC)
                    .orderByAliased(TABLE_NAME, Column.TODO_CONTENT, COLLATE_LOCALIZED_ASC)
            }
            TodoSortOrder.DUE_DATE_ASC -> {
                conditions.orderByAliased(TABLE_NAME, Column.END_DATETIME, NULL_LAST_ASC)
                    .orderByAliased(TABLE_NAME, Column.TODO_CONTENT, COLLATE_LOCALIZED_ASC)
            }
            TodoSortOrder.REGISTRATION -> {
                conditions.orderByAliased(TABLE_NAME, Column.REGISTER_DATETIME, DESC)
                    .orderByAliased(TABLE_NAME, Column.TODO_CONTENT, COLLATE_LOCALIZED_ASC)
            }
            TodoSortOrder.SUBJECT -> {
                conditions.orderByAliased(TABLE_NAME, Column.TODO_CONTENT, COLLATE_LOCALIZED_ASC)
            }
            TodoSortOrder.IMPORTANT -> {
                conditions.orderByAliased(TABLE_NAME, Column.IMPORTANT_TYPE, DESC)
                    .orderByAliased(TABLE_NAME, Column.END_DATETIME, NULL_LAST_ASC)
                    .orderByAliased(TABLE_NAME, Column.TODO_CONTENT, COLLATE_LOCALIZED_ASC)
            }
        }
    }

    /**
     * Shared by lookups, updates and deletes that work on a single row by local id.
     */
    private fun createTodoIdCondition(todoId: Long): ConditionVariables {
        return ConditionVariables.Builder().whereEqual(Column.TODO_ID, todoId.toString()).build()
    }

    /**
     * Builds the same server-id condition as getTodoByServerId and returns the first matching row,
     * or null.
     */
    fun findTodoByServerId(todoServerId: String): Todo? {
        val conditions = ConditionVariables.Builder()
            .whereEqual(Column.TODO_SERVER_ID, todoServerId)
            .build()
        return queryForObject(TodoConverter(), null, conditions)
    }

    companion object {
        private const val TABLE_NAME = "todo"
        private const val COMPLETE_TYPE_DONE = 3
        private const val GET_TODO_ID_BY_SERVER_ID =
            "SELECT localTodoId FROM todo WHERE todoServerId = ?"
        /**
         * Its column list must match what WearTodoConverter reads. getWearTodos appends its WHERE
         * clause directly to this string.
         */
        private const val SELECT_TODO_FOR_WEAR =
            "SELECT localTodoId, todoCalendarId, todoGroupServerId, todoServerId, todoContent, todoDescription, endDate, completeType, colorGroupId, eTag FROM todo"
        private const val LIMIT_COLUMN = "LIMIT"
        private const val END_DATE = "endDate"
        private const val ALIAS_IS_COMPLETED = "isCompleted"

        private fun buildImportantTypeValues(important: TodoImportantType): ContentValues {
            return ContentValues().apply {
                put(Column.IMPORTANT_TYPE.columnName, important.code)
            }
        }

        private fun buildCompleteTypeValues(completeType: TodoCompleteType): ContentValues {
            return ContentValues().apply {
                put(Column.COMPLETE_TYPE.columnName, completeType.getValue())
            }
        }

        /**
         * Lets the paging map lambda reuse one converter instance for every row.
         */
        private fun convertCursor(converter: TodoConverter, cursor: Cursor): Todo {
            return converter.convert(cursor)
        }

        private fun queryAllTodos(todoDAO: TodoDAO): ArrayList<Todo> {
            return todoDAO.queryForList(
                TodoConverter(),
                null,
                ConditionVariables.Builder().build(),
            )
        }
    }
}
