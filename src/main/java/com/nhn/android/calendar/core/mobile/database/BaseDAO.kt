/*
 * Gives table-bound data access objects a shared base. Subclasses supply getTableName(), and every
 * insert, update and delete here runs against that table on the wrapped AppDatabase, then signals
 * a per-table invalidation. Reads build SQL from a ConditionVariables (where, args, groupBy,
 * orderBy, limit) or load it from a string resource. They turn the resulting Cursor into lists,
 * single objects or maps through a Converter, and the query helpers close the cursor themselves,
 * while methods that return a Cursor leave closing to the caller. createFlow joins the two sides:
 * it runs a query once, then reruns it whenever the table's invalidation flow fires. Those flows
 * live in the companion object, so writes through any DAO with the same table name reach every
 * open flow.
 */
package com.nhn.android.calendar.core.mobile.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.legacy.model.db.DataModel
import com.nhn.android.calendar.legacy.model.db.DatabaseSchema
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Default page size handed to PagingConfig by createPagingDataFlow when the caller passes none.
 */
private const val PAGE_SIZE = 30

/**
 * getTableName() serves both as the SQL table and as the key into the companion's invalidation
 * flows, so two subclasses returning the same name share one signal. The dispatcher only runs the
 * invalidation emissions launched on scope.
 */
abstract class BaseDAO @JvmOverloads constructor(
    repository: AppDatabase,
    internalCoroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    @JvmField
    val database: AppDatabase = repository

    /**
     * Used only for the fire-and-forget emissions in emitDataInvalidationEvent. SupervisorJob
     * keeps one failed launch from cancelling the scope and stopping later signals. Nothing in
     * this class cancels it.
     */
    val scope = CoroutineScope(SupervisorJob() + internalCoroutineDispatcher)

    open fun insert(values: ContentValues): Long {
        // The insert2 result is returned unchanged; upsert reads -1 as a failed insert. The
        // invalidation is emitted whether or not the row was written.
        val rowId = database.insert2(getTableName(), values)
        emitDataInvalidationEvent()
        return rowId
    }

    open fun insert(model: DataModel): Long {
        val rowId = database.insert2(getTableName(), model.toContentValues())
        emitDataInvalidationEvent()
        return rowId
    }

    open fun insertWithOnConflict(model: DataModel): Long {
        val rowId = database.insertWithOnConflict2(getTableName(), model.toContentValues())
        emitDataInvalidationEvent()
        return rowId
    }

    /**
     * 테이블 이름을 반환합니다. 서브클래스는 반드시 이 추상 메서드를 구현해야 합니다.
     * @return 테이블 이름
     */
    protected abstract fun getTableName(): String

    /**
     * 데이터 수정을 진행한다.
     *
     * @param values 수정하려는 값들
     * @param selection  where 절
     * @param whereArgs 사용할 인자
     * @return 반환되는 row 개수
     */
    open fun updateRows(
        values: ContentValues,
        selection: String,
        whereArgs: Array<String>?
    ): Int {
        // The invalidation is emitted even when rowCount is 0, so listeners re-query after an
        // update that matched nothing.
        val rowCount = database.update2(getTableName(), values, selection, whereArgs)
        emitDataInvalidationEvent()
        return rowCount
    }

    open fun updateRows(dataModel: DataModel, condition: ConditionVariables): Int {
        val rowCount = database.update2(
            getTableName(),
            dataModel.toContentValues(),
            condition.where,
            condition.args,
        )
        emitDataInvalidationEvent()
        return rowCount
    }

    /**
     * 행을 삭제한다.
     *
     * @param condition 조건에 대한 변수들
     * @return 삭제 완료된 row 의 개수
     */
    open fun deleteRows(condition: ConditionVariables): Int {
        val rowCount = database.delete2(
            getTableName(),
            condition.where,
            condition.args,
        )
        emitDataInvalidationEvent()
        return rowCount
    }

    /**
     * 행을 삭제한다.
     *
     * @param selection 삭제 조건절.
     * @param selectionArgs 조건절에서 사용할 인자들.
     * @return 삭제 완료된 row 의 개수
     */
    open fun deleteRows(
        selection: String,
        selectionArgs: Array<String>?
    ): Int {
        val rowCount = database.delete2(getTableName(), selection, selectionArgs)
        emitDataInvalidationEvent()
        return rowCount
    }

    /**
     * 모든 행을 삭제한다.
     */
    open fun deleteAll(): Int = deleteRows(ConditionVariables.emptyCondition())

    /**
     * Updates the rows that match the condition, and inserts the model when none matched.
     *
     * @return the updated row count, or 1 when a row was inserted (0 when the insert failed)
     */
    open fun upsert(dataModel: DataModel, condition: ConditionVariables): Int {
        // Example: no row matches, updateRows returns 0, and insert returns row id 7, so upsert
        // returns 1. Had insert returned -1, upsert would return 0. Both calls emit an
        // invalidation, so a miss sends two signals.
        val rowCount = updateRows(dataModel, condition)
        if (rowCount > 0) {
            return rowCount
        }
        return if (insert(dataModel) == -1L) 0 else 1
    }

    open fun query(
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?
    ): Cursor {
        // groupBy and limit are passed as null, so this overload cannot group or limit. The
        // ConditionVariables overload of query supports both.
        return database.query3(
            getTableName(),
            columns,
            selection,
            selectionArgs,
            null,
            orderBy,
            null
        )
    }

    /**
     * Fails with IllegalArgumentException from sqliteDatabase() when AppDatabase has no database
     * yet.
     */
    fun transaction(): TransactionManager = TransactionManager(sqliteDatabase())

    protected open fun queryWithCondition(columns: Array<String>?, condition: ConditionVariables): Cursor {
        return database.query3(
            getTableName(),
            columns,
            condition.where,
            condition.args,
            condition.groupBy,
            condition.orderBy,
            condition.limit,
        )
    }

    /**
     * The caller owns the transaction and must mark it successful and end it on the same
     * SQLiteDatabase, or the work is rolled back.
     */
    open fun beginTransaction() {
        sqliteDatabase().beginTransaction()
    }

    /**
     * Every transaction path goes through here, so a null database fails at once with the message
     * below rather than with a later NullPointerException.
     */
    protected open fun sqliteDatabase(): SQLiteDatabase = requireNotNull(database.getDatabase()) {
        "AppDatabase.getDatabase() returned null — DB not initialized"
    }

    /**
     * 리소스에 포함된 sql과 인자를 바탕으로 쿼리를 수행해서 커서를 얻는다.
     */
    open fun queryByResource(resourceId: Int, selectionArgs: Array<String>?): Cursor {
        return rawResourceCursor(resourceId, selectionArgs)
    }

    open fun rawQueryWithArgs(sql: String, selectionArgs: Array<String>?): Cursor {
        return database.rawQuery3(sql, selectionArgs)
    }

    protected open fun rawQuery(sql: String, selectionArgs: Array<String>?): Cursor {
        return database.rawQuery3(sql, selectionArgs)
    }

    /**
     * 주어진 sql과 컨디션을 조합하여 limit 절까지 포함한 최종 sql로 쿼리를 날려서 커서를 얻는다.
     */
    open fun queryPaged(baseSql: String, condition: ConditionVariables): Cursor {
        // Clauses are appended in the order WHERE, ORDER BY, LIMIT, and groupBy is not used.
        // Example: baseSql "SELECT * FROM t", where "id > ?", orderBy "id" and limit 30 give
        // "SELECT * FROM t WHERE id > ? ORDER BY id LIMIT 30", with condition.args bound to the ?.
        // baseSql must not already end in its own WHERE clause.
        val maskedSql = buildString {
            append(baseSql)
            condition.where?.let {
                append(" WHERE ")
                append(it)
            }
            condition.orderBy?.let {
                append(" ORDER BY ")
                append(it)
            }
            condition.limit?.let {
                append(" LIMIT ")
                append(it)
            }
        }
        return database.rawQuery3(maskedSql, condition.args)
    }

    /**
     * 리소스에 포함된 sql을 바탕으로 페이지처리를 하도록 변형된 최종적인 sql을 만든 후 해당 쿼리를 날려서 커서를 얻는다.
     */
    open fun queryPaged(resourceId: Int, condition: ConditionVariables): Cursor {
        // Loads the SQL text from resources, then follows the same clause-appending path as the
        // String overload.
        val sql = database.getString(resourceId)
        return queryPaged(sql, condition)
    }

    open fun <T> queryForListByStringResId(
        converter: Converter<T>,
        sqlResourceId: Int,
        condition: ConditionVariables = ConditionVariables.emptyCondition(),
    ): ArrayList<T> {
        val sql = database.getString(sqlResourceId)
        return queryForListByString(converter, sql, condition)
    }

    open fun <T> queryForListByString(
        converter: Converter<T>,
        baseSql: String,
        condition: ConditionVariables = ConditionVariables.emptyCondition(),
    ): ArrayList<T> {
        // use closes the cursor only after collectList has copied every row, so the returned list
        // stays valid.
        return queryPaged(baseSql, condition).use { cursor ->
            collectList(converter, cursor)
        }
    }

    open fun <T> queryForList(
        converter: Converter<T>,
        columns: Array<String>?,
        condition: ConditionVariables,
    ): ArrayList<T> {
        return queryWithCondition(columns, condition).use { cursor ->
            collectList(converter, cursor)
        }
    }

    /**
     * 한개만 리턴시 사용
     */
    fun <T> queryForObjectBySqlResourceId(
        converter: Converter<T>,
        sqlResourceId: Int,
        condition: ConditionVariables,
    ): T? {
        // Only condition.args reach the query here. Where, orderBy and the other parts of the
        // condition are ignored, so the resource SQL must already hold its own clauses and
        // placeholders.
        rawResourceCursor(sqlResourceId, condition).use {
            return convertFirst(converter, it)
        }
    }

    open fun <T> queryForObject(
        converter: Converter<T>,
        columns: Array<String>?,
        condition: ConditionVariables,
    ): T? {
        queryWithCondition(
            columns = columns,
            condition = condition,
        ).use {
            return convertFirst(converter, it)
        }
    }

    /**
     * [queryForObject] 와 같지만 예외가 나면 기록하고 `null` 을 돌려준다.
     */
    open fun <T> queryForObjectSafe(
        converter: Converter<T>,
        columns: Array<String>?,
        condition: ConditionVariables,
    ): T? {
        // Exceptions from the query or from the converter are both logged and turned into null, so
        // callers cannot tell a failure from a missing row.
        try {
            return queryWithCondition(columns, condition).use { convertFirst(converter, it) }
        } catch (e: Exception) {
            Timber.e(e, "queryForObject error")
        }
        return null
    }

    fun <T> queryForObjectByRawSql(
        converter: Converter<T>,
        baseSql: String,
        condition: ConditionVariables,
    ): T? {
        rawQueryWithCondition(
            baseSql = baseSql,
            condition = condition,
        ).use {
            return convertFirst(converter, it)
        }
    }

    protected open fun rawQueryWithCondition(baseSql: String, condition: ConditionVariables): Cursor {
        // Unlike queryPaged, this adds GROUP BY and never LIMIT, keeping SQL's required clause
        // order. With where, groupBy and orderBy all null, conditionSql is empty and baseSql runs
        // as written.
        val conditionSql = buildString {
            if (condition.where != null) {
                append(" WHERE ")
                append(condition.where)
            }
            if (condition.groupBy != null) {
                append(" GROUP BY ")
                append(condition.groupBy)
            }
            if (condition.orderBy != null) {
                append(" ORDER BY ")
                append(condition.orderBy)
            }
        }

        return database.rawQuery3(baseSql + conditionSql, condition.args)
    }

    /**
     * 주어진 sql 뒤에 컨디션의 WHERE, GROUP BY, ORDER BY 절을 붙인 sql을 만든다.
     */
    protected open fun buildSql(baseSql: String, condition: ConditionVariables): String {
        // Produces the same text that rawQueryWithCondition sends, but returns it instead of
        // running it, leaving the binding of condition.args to the caller.
        return buildString {
            append(baseSql)
            if (condition.where != null) {
                append(" WHERE ")
                append(condition.where)
            }
            if (condition.groupBy != null) {
                append(" GROUP BY ")
                append(condition.groupBy)
            }
            if (condition.orderBy != null) {
                append(" ORDER BY ")
                append(condition.orderBy)
            }
        }
    }

    open fun rawQueryByString(sql: String): Cursor {
        return database.rawQuery3(sql, null)
    }

    protected open fun rawResourceCursor(resourceId: Int): Cursor {
        return database.queryByResource(resourceId, null)
    }

    /**
     * 리소스에 포함된 sql과 인자를 바탕으로 쿼리를 수행해서 커서를 얻는다.
     */
    private fun rawResourceCursor(
        resourceId: Int,
        conditionVariables: ConditionVariables,
    ): Cursor {
        return database.queryByResource(resourceId, conditionVariables.args)
    }

    protected open fun rawResourceCursor(resourceId: Int, columns: Array<String>?): Cursor {
        return database.queryByResource(resourceId, columns)
    }

    open fun query(columns: Array<String>?, condition: ConditionVariables): Cursor {
        return queryWithCondition(columns, condition)
    }

    protected open fun columnNames(definitions: Array<DatabaseSchema.ColumnDefinition>): Array<String> {
        // Order is kept, so column i of a cursor built from this projection belongs to
        // definitions[i]; queryForMapList relies on that.
        return definitions.map { it.columnName }.toTypedArray()
    }

    open fun resourceCursor(resId: Int): Cursor {
        return rawResourceCursor(resId)
    }

    open fun resourceCursor(resId: Int, condition: ConditionVariables): Cursor {
        return rawResourceCursor(resId, condition)
    }

    /**
     * On an empty cursor moveToFirst is false and an empty list comes back. The cursor is not
     * closed here; callers wrap it in use or go through collectListClosing.
     */
    private fun <T> collectList(converter: Converter<T>, cursor: Cursor): ArrayList<T> {
        val result = ArrayList<T>()
        if (cursor.moveToFirst()) {
            do {
                result.add(converter.convert(cursor))
            } while (cursor.moveToNext())
        }
        return result
    }

    protected open fun <T> collectListClosing(converter: Converter<T>, cursor: Cursor): ArrayList<T> {
        return cursor.use { collectList(converter, it) }
    }

    fun <T> queryForListByResource(
        converter: Converter<T>,
        resourceId: Int,
        condition: ConditionVariables,
    ): ArrayList<T> {
        // As in queryForObjectBySqlResourceId, only condition.args are passed to the resource
        // query.
        return rawResourceCursor(resourceId, condition).use { collectList(converter, it) }
    }

    open fun <T> queryForListByRawSql(
        converter: Converter<T>,
        baseSql: String,
        args: Array<String>?,
    ): ArrayList<T> {
        // Any exception yields an empty list, which looks the same as a query with no rows.
        try {
            return rawQueryWithArgs(baseSql, args).use { collectList(converter, it) }
        } catch (e: Exception) {
            Timber.e(e, "queryForList error")
        }
        return ArrayList()
    }

    /**
     * Safe version of [queryForList] that catches exceptions and returns an empty list.
     */
    open fun <T> queryForListSafe(
        converter: Converter<T>,
        columns: Array<String>?,
        condition: ConditionVariables,
    ): ArrayList<T> {
        try {
            return queryWithCondition(columns, condition).use { collectList(converter, it) }
        } catch (e: Exception) {
            Timber.e(e, "queryForList error")
        }
        return ArrayList()
    }

    open fun queryForMapList(
        definitions: Array<DatabaseSchema.ColumnDefinition>,
        condition: ConditionVariables,
    ): ArrayList<HashMap<String, String>> {
        // The projection is columnNames(definitions) in the same order, so getString(i) reads the
        // column named definitions[i].columnName. Each row becomes one map keyed by column name.
        queryWithCondition(columnNames(definitions), condition).use { cursor ->
            val l = ArrayList<HashMap<String, String>>()
            if (cursor.moveToFirst()) {
                do {
                    val map = HashMap<String, String>()
                    for (i in definitions.indices) {
                        map[definitions[i].columnName] = cursor.getString(i)
                    }
                    l.add(map)
                } while (cursor.moveToNext())
            }
            return l
        }
    }

    private fun <T> convertFirst(converter: Converter<T>, cursor: Cursor): T? {
        // More than one row is only logged at debug level. The first row is converted and the rest
        // are ignored, and an empty cursor gives null.
        if (cursor.count > 1) {
            Timber.d("Multiple record!")
        }
        if (!cursor.moveToFirst()) {
            return null
        }
        return converter.convert(cursor)
    }

    /**
     * The query runs once straight away, because the shared flow does not replay earlier writes.
     * After that it runs again on each invalidation of getTableName(). collectLatest cancels a
     * re-query that is still running when a newer signal arrives. A failed query is logged and
     * skipped, and the flow stays open.
     */
    fun <R> createFlow(query: () -> R): Flow<R> {
        return flow {
            // coroutineScope makes the producer launched below a child of the collecting
            // coroutine, so cancelling collection stops it. The channel is never closed, so
            // emitAll does not finish on its own.
            coroutineScope {
                // RENDEZVOUS makes send suspend until the collector takes the value. A slow
                // collector therefore holds back the producer, and collectLatest can drop a stale
                // result that is still waiting to be sent.
                val flow = Channel<R>(Channel.RENDEZVOUS)

                // Queries run on Dispatchers.IO, not in the collector's context.
                launch(Dispatchers.IO) {
                    runCatching {
                        flow.send(query())
                    }.onFailure {
                        logFailure(it)
                    }
                    // With a one-slot DROP_OLDEST buffer and collectLatest, a burst of writes
                    // during a running query ends in one rerun for the newest signal.
                    sharedFlowFor(getTableName()).collectLatest {
                        runCatching {
                            flow.send(query())
                        }.onFailure { logFailure(it) }
                    }
                }

                emitAll(flow)
            }
        }
    }

    /**
     * Same pattern as the createFlow above, but it listens to a flow the caller passes, such as
     * sharedFlowFor of another table, whose signals come from that table's DAO writes.
     */
    fun <R> createFlow(sharedFlow: MutableSharedFlow<Unit>, query: () -> R): Flow<R> {
        return flow {
            coroutineScope {
                val flow = Channel<R>(Channel.RENDEZVOUS)

                launch(Dispatchers.IO) {
                    runCatching {
                        flow.send(query())
                    }.onFailure {
                        logFailure(it)
                    }
                    sharedFlow.collectLatest {
                        runCatching {
                            flow.send(query())
                        }.onFailure { logFailure(it) }
                    }
                }

                emitAll(flow)
            }
        }
    }

    @Deprecated(
        message = "com.nhn.android.calendar.core.mobile.database.paging.LimitOffsetPagingSource 를 사용할 것. " +
                "이 구현은 jump 를 지원하지 않고, 목록 끝 근처 refresh 에서 페이지가 반만 찬다. " +
                "이관은 CALENDAR_APP-2250.",
    )
    fun <Value : Any> createPagingDataFlow(
        dbQuery: DbQuery,
        map: (Cursor) -> Value,
        pageSize: Int = PAGE_SIZE,
    ): Flow<PagingData<Value>> {
        // The factory is called once per paging generation, so each refresh after invalidation
        // gets a new paging source, as the Paging library requires.
        return Pager(
            config = PagingConfig(pageSize),
            pagingSourceFactory = { createPagingSource(dbQuery, map) },
        ).flow
    }

    @Deprecated(
        message = "com.nhn.android.calendar.core.mobile.database.paging.LimitOffsetPagingSource 를 사용할 것. " +
                "이 구현은 jump 를 지원하지 않고, 목록 끝 근처 refresh 에서 페이지가 반만 찬다. " +
                "이관은 CALENDAR_APP-2250.",
    )
    fun <Value : Any> createPagingSource(
        dbQuery: DbQuery,
        map: (Cursor) -> Value,
    ): PagingSource<Int, Value> {
        return LimitOffsetPagingSource(this, dbQuery, map)
    }

    protected fun logFailure(e: Throwable?) {
        // Cancellation of a collectLatest block or of the collector reaches runCatching as
        // CancellationException and is not logged as an error.
        if (e !is CancellationException) Timber.e(e)
    }

    private fun emitDataInvalidationEvent() {
        // Launched so the write methods need not suspend. With a one-slot DROP_OLDEST buffer the
        // emit does not wait, and with no current subscribers the signal is dropped.
        scope.launch {
            sharedFlowFor(getTableName()).emit(Unit)
        }
    }

    companion object {

        /**
         * Keyed by table name and kept for the life of the process. Every access goes through
         * synchronized in sharedFlowFor, because DAOs on different threads share this map.
         */
        private val sharedFlows = mutableMapOf<String, MutableSharedFlow<Unit>>()

        /**
         * A single COUNT(*) column for subclasses to pass as columns, so column 0 of the cursor
         * holds the row count.
         */
        @JvmStatic
        protected val COUNT_PROJECTION: Array<String> = arrayOf(" COUNT(*) ")

        fun sharedFlowFor(tableName: String): MutableSharedFlow<Unit> {
            return synchronized(sharedFlows) {
                // getOrPut creates the flow on first use, so a writer and a listener asking for
                // the same name, in either order, get the same instance.
                sharedFlows.getOrPut(tableName) {
                    // replay 0 means new collectors see only later writes. One buffer slot with
                    // DROP_OLDEST means emit never suspends, and unread signals collapse to the
                    // newest one.
                    MutableSharedFlow(
                        replay = 0,
                        extraBufferCapacity = 1,
                        onBufferOverflow = BufferOverflow.DROP_OLDEST,
                    )
                }
            }
        }
    }
}
