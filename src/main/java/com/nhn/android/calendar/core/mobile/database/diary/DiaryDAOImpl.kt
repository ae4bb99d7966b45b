/*
 * Serves diary reads by building SQL over the event table, mostly joined with eventDetail and
 * filtered to the diary schedule type, and turns rows into Diary objects through
 * DiaryWithoutFileConverter. File rows are loaded in a second query keyed by the diary's eventId.
 * attachFilePaths stamps each one with a path built from the diary's schedule path and id, and the
 * files are placed on a copy of the Diary. Dates are matched as text: each query formats the day
 * at LocalTimeSupport.ONE_AM with DateTimeFormatters.isoDateTime and compares that string with
 * startDatetime. The list, id and paging queries share one DbQuery and one order clause, so their
 * row order agrees.
 */
package com.nhn.android.calendar.core.mobile.database.diary

import android.content.ContentValues
import android.database.Cursor
import androidx.paging.PagingSource
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavStatus
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.DbQuery
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.buildSelectQuery
import com.nhn.android.calendar.core.mobile.database.IntegerConverter
import com.nhn.android.calendar.core.mobile.database.LongConverter
import com.nhn.android.calendar.core.mobile.database.StringConverter
import com.nhn.android.calendar.core.mobile.database.file.model.conveter.FileConverter
import com.nhn.android.calendar.core.mobile.database.paging.LimitOffsetPagingSource
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.db.DataModel
import com.nhn.android.calendar.legacy.model.db.DatabaseSchema
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.legacy.model.db.event.EventSchema
import com.nhn.android.calendar.legacy.model.db.file.File
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Reads diaries stored as event rows of the DIARY schedule type joined with eventDetail. All
 * generic BaseDAO operations are overridden to throw IllegalAccessException, except
 * rawQueryWithArgs, which this DAO's own raw-SQL queries and its paging source run through.
 */
class DiaryDAOImpl(
    repository: AppDatabase,
) : BaseDAO(repository),
    DiaryDAO {
    /**
     * errorMessage is the text of every IllegalAccessException thrown below. diaryWhereClause
     * carries its own WHERE keyword, so countByEvent can append AND conditions to it directly.
     */
    companion object {
        const val errorMessage = "Only methods which are defined in DiaryDAO is callable"
        private const val eventJoinClause = "event e INNER JOIN eventDetail ed ON e.eventId = ed.eventId"
        private val diaryWhereClause = "WHERE e.scheduleType = ${ScheduleType.DIARY.code}"
    }

    /**
     * Sorts by start datetime in the requested direction, then by eventId descending in both
     * directions, so diaries sharing a start time keep a fixed order across LIMIT/OFFSET pages;
     * countByEvent depends on this tie-break. For example, descending=false yields "ORDER BY
     * e.startDatetime ASC, e.eventId DESC".
     */
    private fun buildOrderClause(descending: Boolean): String {
        val direction = if (descending) "DESC" else "ASC"

        return "ORDER BY e.startDatetime $direction, e.eventId DESC"
    }

    /**
     * Shared by selectPage, selectAllIds and pagingSource, so all three see the same rows in the
     * same order.
     */
    private fun buildDbQuery(descending: Boolean): DbQuery {
        return DbQuery(
            table = eventJoinClause,
            where = diaryWhereClause,
            orderBy = buildOrderClause(descending),
        )
    }

    /**
     * Runs rawSql expecting one text column and parses it as isoDateTime. It returns null both
     * when no row comes back and when the text fails to parse, since runCatching swallows the
     * parse error.
     */
    private fun parseStartDate(rawSql: String): LocalDate? {
        val converter = StringConverter()

        return queryForObjectByRawSql(converter, rawSql, ConditionVariables.emptyCondition())
            ?.let { runCatching { LocalDateTime.parse(it, DateTimeFormatters.isoDateTime) }.getOrNull() }
            ?.toLocalDate()
    }

    /**
     * Mutates each File in place rather than copying it, setting its calendarPath from the diary's
     * schedule path and id and its scheduleId. A null list is skipped.
     */
    private fun attachFilePaths(
        diary: Diary,
        imageFiles: List<File>?,
    ) {
        imageFiles?.forEach {
            it.calendarPath = CalDavPathUtils.buildScheduleFilePath(diary.diarySchedulePath, diary.diaryScheduleId)
            it.scheduleId = diary.diaryScheduleId
        }
    }

    override fun queryDateRange(
        start: LocalDate,
        end: LocalDate,
    ): Cursor {
        // Both bounds are taken at ONE_AM and compared inclusively against the startDatetime text,
        // so a diary stored at ONE_AM on the end day is included.
        val startDatetime = start.atTime(LocalTimeSupport.ONE_AM).format(DateTimeFormatters.isoDateTime)
        val endDatetime = end.atTime(LocalTimeSupport.ONE_AM).format(DateTimeFormatters.isoDateTime)

        val sql = """
            SELECT *
            FROM event e
            INNER JOIN eventDetail ed ON e.eventId = ed.eventId
            WHERE e.startDatetime >= '$startDatetime' 
            AND e.startDatetime <= '$endDatetime' 
            AND e.scheduleType = ${ScheduleType.DIARY.code}
            ORDER BY eventId DESC
            
        """.trimIndent()

        // Returns an open Cursor over the joined rows, highest eventId first; the caller receives
        // it and is left to close it.
        return rawQuery(sql, null)
    }

    override fun findByDate(date: LocalDate): Diary? {
        // Matches startDatetime exactly against the day at ONE_AM, so a row stored with another
        // time of day on that date is not found.
        val startDatetime = date.atTime(LocalTimeSupport.ONE_AM).format(DateTimeFormatters.isoDateTime)

        val condition =
            ConditionVariables
                .Builder()
                .whereEqual(EventSchema.Column.START_DATETIME, startDatetime)
                .whereEqual(EventSchema.Column.SCHEDULE_TYPE, ScheduleType.DIARY.code.toString())
                .build()

        val diaryList =
            queryForListByResource(
                DiaryWithoutFileConverter(),
                R.string.sql_event_eventData_join_for_diary_with_date,
                condition,
            )

        if (diaryList.isEmpty()) {
            return null
        }

        // Several rows can share a date. A row whose syncStatusCode is CalDavStatus.NORMAL wins;
        // otherwise the first row the resource query returned is used.
        val primaryDiary =
            diaryList.find { it.syncStatusCode == CalDavStatus.NORMAL }
                ?: diaryList.first()

        // Files are fetched only for the chosen row's eventId; the other rows for that date are
        // dropped.
        val fileCondition =
            ConditionVariables
                .Builder()
                .whereEqual(EventSchema.Column.EVENT_ID, primaryDiary.diaryEventId.toString())
                .build()

        val imageFiles =
            queryForListByResource(
                FileConverter(),
                R.string.select_files_by_event_id,
                fileCondition,
            )

        attachFilePaths(primaryDiary, imageFiles)

        // attachFilePaths has already set the paths on these same File objects, so the copy
        // carries files ready to use.
        return primaryDiary.copy(imageFiles = imageFiles)
    }

    /**
     * Selects the earliest diary start at or after the given day's ONE_AM, reading only the event
     * table, and returns its date. It returns null when no such diary exists or the text does not
     * parse.
     */
    override fun findDateBefore(date: LocalDate): LocalDate? {
        val startDatetime = date.atTime(LocalTimeSupport.ONE_AM).format(DateTimeFormatters.isoDateTime)

        val sql =
            """
            SELECT startDatetime
            FROM event
            WHERE startDatetime >= '$startDatetime' 
            AND scheduleType = ${ScheduleType.DIARY.code}
            ORDER BY startDatetime ASC
            LIMIT 1
            
            """.trimIndent()

        return parseStartDate(sql)
    }

    override fun selectPage(
        offset: Int,
        limit: Int,
        descending: Boolean,
    ): List<Diary> {
        // Appends LIMIT and OFFSET to the shared query. For example, limit=20 and offset=40
        // returns rows 41 to 60 in the shared order.
        val baseSql = buildDbQuery(descending).buildSelectQuery() + " LIMIT $limit OFFSET $offset"

        // Each row then goes through insert(Diary), which runs one more query per diary to load
        // its files, so a page of n diaries costs n+1 queries.
        return queryForListByRawSql(
            DiaryWithoutFileConverter(),
            baseSql,
            null,
        ).map { diary ->
            insert(diary)
        }
    }

    override fun selectAllIds(descending: Boolean): List<Long> {
        // Uses the same query with only e.eventId selected, so the ids come back in the order that
        // pagingSource and selectPage produce.
        return queryForListByRawSql(
            LongConverter(),
            buildDbQuery(descending).copy(columns = "e.eventId").buildSelectQuery(),
            null,
        )
    }

    /**
     * Rows from the paging source pass only through DiaryWithoutFileConverter, so their imageFiles
     * are not loaded here.
     */
    override fun pagingSource(descending: Boolean): PagingSource<Int, Diary> {
        val converter = DiaryWithoutFileConverter()
        return LimitOffsetPagingSource(
            this,
            buildDbQuery(descending),
            converter::convert,
        )
    }

    /**
     * Writes nothing. It loads the file rows for diary.diaryEventId in rowId order, attaches their
     * paths and returns a copy of the diary holding them, which is how selectPage fills each page
     * row.
     */
    override fun insert(diary: Diary): Diary {
        val imageFiles =
            queryForListByRawSql(
                FileConverter(),
                """
                SELECT *
                FROM file
                WHERE eventId = ${diary.diaryEventId}
                ORDER BY rowId
                
                """.trimIndent(),
                null,
            )

        attachFilePaths(diary, imageFiles)

        return diary.copy(imageFiles = imageFiles)
    }

    override fun select(eventId: Long): Diary? {
        // The condition also requires the diary schedule type, so an eventId that is missing or
        // belongs to a non-diary event yields null.
        val condition =
            ConditionVariables
                .Builder()
                .whereEqual(EventSchema.Column.EVENT_ID, eventId.toString())
                .whereEqual(EventSchema.Column.SCHEDULE_TYPE, ScheduleType.DIARY.code.toString())
                .build()

        val diary =
            queryForObjectBySqlResourceId(
                DiaryWithoutFileConverter(),
                R.string.sql_event_eventData_join_for_diary,
                condition,
            )

        if (diary == null) {
            return null
        }

        // Files are looked up by the requested eventId, which equals the found diary's id.
        val fileCondition =
            ConditionVariables
                .Builder()
                .whereEqual(EventSchema.Column.EVENT_ID, eventId.toString())
                .build()

        val imageFiles =
            queryForListByResource(
                FileConverter(),
                R.string.select_files_by_event_id,
                fileCondition,
            )

        attachFilePaths(diary, imageFiles)

        return diary.copy(imageFiles = imageFiles)
    }

    override fun count(): Int {
        // Counts diary rows in event alone, without the eventDetail join that the list queries
        // use; a null result becomes 0.
        val sql =
            """
            SELECT count(*)
            FROM event
            WHERE scheduleType = ${ScheduleType.DIARY.code}
            
            """.trimIndent()

        return queryForObjectByRawSql(IntegerConverter(), sql, ConditionVariables.emptyCondition()) ?: 0
    }

    // Counts the diaries that come before the given one in the list's sort order.
    override fun countByEvent(
        eventId: Long,
        descending: Boolean,
    ): Int? {
        val whereClause = diaryWhereClause
        val selectedEventSql =
            "SELECT e.startDatetime " +
                "FROM $eventJoinClause " +
                "$whereClause AND e.eventId = $eventId"

        // Returns null when eventId is not a diary row in the join, since there is then no start
        // time to compare.
        val selectedStart =
            queryForObjectByRawSql(StringConverter(), selectedEventSql, ConditionVariables.emptyCondition())
                ?: return null

        // A row comes first when its start is later (descending) or earlier (ascending), or when
        // it has the same start and a larger eventId, matching the eventId DESC tie-break. For
        // example, take ascending order with diary A on an earlier day and diaries B (id 9) and C
        // (id 7) on the selected day: counting for C gives 2, A by start and B by id.
        val comparison = if (descending) ">" else "<"
        val countSql =
            """
            SELECT COUNT(*)
            FROM $eventJoinClause
            $whereClause
            AND (e.startDatetime $comparison '$selectedStart'
                OR (e.startDatetime = '$selectedStart' AND e.eventId > $eventId))
            """.trimIndent()

        // The count equals the selected diary's zero-based position in the list that buildDbQuery
        // produces for the same direction.
        return queryForObjectByRawSql(IntegerConverter(), countSql, ConditionVariables.emptyCondition())
    }

    // The generic BaseDAO access is closed; only the DiaryDAO queries may be used.
    fun <T> queryOneByColumns(
        converter: Converter<T>,
        columns: Array<String>?,
        condition: ConditionVariables,
    ): T {
        throw IllegalAccessException(errorMessage)
    }

    @Throws(IllegalAccessException::class)
    fun rawQueryResource(sqlResId: Int): Cursor {
        throw IllegalAccessException(errorMessage)
    }

    fun rawQueryResourceWithArgs(
        sqlResId: Int,
        selectionArgs: Array<String>?,
    ): Cursor {
        throw IllegalAccessException(errorMessage)
    }

    @Throws(IllegalAccessException::class)
    fun clear() {
        throw IllegalAccessException(errorMessage)
    }

    override fun updateRows(
        values: ContentValues,
        selection: String,
        selectionArgs: Array<String>?,
    ): Int {
        throw IllegalAccessException(errorMessage)
    }

    fun updateModel(
        dataModel: DataModel,
        condition: ConditionVariables,
    ): Int {
        throw IllegalAccessException(errorMessage)
    }

    fun <T> convertCursor(
        converter: Converter<T>,
        cursor: Cursor,
    ): ArrayList<T> {
        throw IllegalAccessException(errorMessage)
    }

    /**
     * The write paths throw too, so this DAO cannot change diary rows through the BaseDAO entry
     * points.
     */
    override fun deleteRows(condition: ConditionVariables): Int {
        throw IllegalAccessException(errorMessage)
    }

    fun delete(
        selection: String,
        selectionArgs: Array<String>?,
    ): Int {
        throw IllegalAccessException(errorMessage)
    }

    override fun deleteAll(): Int {
        throw IllegalAccessException(errorMessage)
    }

    @Throws(IllegalAccessException::class)
    override fun columnNames(definitions: Array<DatabaseSchema.ColumnDefinition>): Array<String> {
        throw IllegalAccessException(errorMessage)
    }

    @Throws(IllegalAccessException::class)
    override fun buildSql(
        baseSql: String,
        condition: ConditionVariables,
    ): String {
        throw IllegalAccessException(errorMessage)
    }

    /**
     * No single table backs this DAO; its queries name event and eventDetail directly.
     */
    override fun getTableName(): String {
        throw IllegalAccessException(errorMessage)
    }

    /**
     * Mind the overloads: insert(ContentValues) throws, while insert(Diary) only reads files.
     */
    override fun insert(values: ContentValues): Long {
        throw IllegalAccessException(errorMessage)
    }

    fun insertModel(model: DataModel): Long {
        throw IllegalAccessException(errorMessage)
    }

    fun insertOrReplace(model: DataModel): Long {
        throw IllegalAccessException(errorMessage)
    }

    fun queryCursor(
        columns: Array<String>?,
        condition: ConditionVariables,
    ): Cursor {
        throw IllegalAccessException(errorMessage)
    }

    override fun query(
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?,
    ): Cursor {
        throw IllegalAccessException(errorMessage)
    }

    @Throws(IllegalAccessException::class)
    override fun queryByResource(resourceId: Int, selectionArgs: Array<String>?): Cursor {
        throw IllegalAccessException(errorMessage)
    }

    @Throws(IllegalAccessException::class)
    fun queryByResourceAndCondition(
        sqlResId: Int,
        condition: ConditionVariables,
    ): Cursor {
        throw IllegalAccessException(errorMessage)
    }

    fun queryByResourceWithArgs(
        sqlResId: Int,
        selectionArgs: Array<String>?,
    ): Cursor {
        throw IllegalAccessException(errorMessage)
    }

    fun queryColumns(
        columns: Array<String>?,
        condition: ConditionVariables,
    ): Cursor {
        throw IllegalAccessException(errorMessage)
    }

    fun <T> queryListWithArgs(
        converter: Converter<T>,
        baseSql: String,
        selectionArgs: Array<String>?,
    ): ArrayList<T> {
        throw IllegalAccessException(errorMessage)
    }

    fun <T> queryListByColumns(
        converter: Converter<T>,
        columns: Array<String>?,
        condition: ConditionVariables,
    ): ArrayList<T> {
        throw IllegalAccessException(errorMessage)
    }

    @Throws(IllegalAccessException::class)
    fun queryMaps(
        definitions: Array<DatabaseSchema.ColumnDefinition>,
        condition: ConditionVariables,
    ): ArrayList<HashMap<String, String>> {
        throw IllegalAccessException(errorMessage)
    }
}
