/*
 * Reads and writes the "calendar" table on top of BaseDAO, building each query from a
 * ConditionVariables.Builder and turning rows into models with converters. Most list and count
 * queries add the companion's raw excludeGoalCondition, so goal-type calendars appear only when a
 * caller asks for them. insert, insertWithOnConflict, updateRows, deleteRows and deleteAll are
 * overridden to call AppModuleConnectors.Default.refresh() before delegating to BaseDAO, so the
 * other update and delete helpers also trigger a refresh when they go through those overrides.
 * observeCalendar and observeReservationCalendar wrap a one-row lookup in createFlow. Several
 * lookups use raw selection strings or raw SQL instead of the builder.
 */
package com.nhn.android.calendar.core.mobile.database.calendar.dao

import android.content.ContentValues
import com.nhn.android.calendar.core.common.AppModuleConnectors
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.IntegerConverter
import com.nhn.android.calendar.core.mobile.database.LongConverter
import com.nhn.android.calendar.core.mobile.database.Operator
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.StringConverter
import com.nhn.android.calendar.core.mobile.database.calendar.model.converter.CalendarConverter
import com.nhn.android.calendar.core.mobile.database.calendar.model.converter.WearCalendarConverter
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.wear.WearCalendar
import com.nhn.android.calendar.legacy.model.db.DataModel
import com.nhn.android.calendar.legacy.model.db.SortOrder
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarSchema
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class CalendarDAO(
    repository: AppDatabase
) : BaseDAO(repository) {

    override fun getTableName(): String = "calendar"

    /**
     * Equality on CALENDAR_ID used by findCalendarByIdValue, updateCalendar and
     * deleteByCalendarId, so all three match the same row for a given id.
     */
    private fun calendarIdCondition(calendarId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(CalendarSchema.Column.CALENDAR_ID, calendarId.toString())
            .build()
    }

    /**
     * Calls the lookup on the dao it is given, not on the receiver. observeCalendar passes `this`
     * from inside its createFlow block.
     */
    private fun findCalendarById(dao: CalendarDAO, calendarId: Long): Calendar? {
        return dao.findCalendarByIdValue(calendarId)
    }

    private fun findReservationCalendar(dao: CalendarDAO): Calendar? {
        return dao.findReservationCalendarForAssociate()
    }

    fun findCalendarByIdValue(calendarId: Long): Calendar? {
        return queryForObject(
            converter = CalendarConverter(),
            columns = null,
            condition = calendarIdCondition(calendarId)
        )
    }

    /**
     * 캘린더 목록을 가져올 때 목표 캘린더 포함 여부를 지정할 수 있습니다.
     * @param includeGoal true이면 목표 캘린더를 포함하고, false이면 제외합니다.
     */
    @JvmOverloads
    fun getCalendars(includeGoal: Boolean = false): ArrayList<Calendar> {
        // When includeGoal is true the builder stays empty, so the query has no WHERE clause and
        // returns every row. The no-argument form (also reachable from Java through @JvmOverloads)
        // excludes goals.
        val builder = ConditionVariables.Builder()

        if (!includeGoal) {
            builder.setRawWhere(excludeGoalCondition)
        }

        return queryForList(CalendarConverter(), null, builder.build())
    }


    /**
     * Projects only CALENDAR_NAME. Rows are ordered by SORT_ORDER, and CALENDAR_ID breaks ties
     * between equal sort orders.
     */
    fun getCalendarNames(): ArrayList<String> {
        val conditionVariables = ConditionVariables.Builder()
            .setRawWhere(excludeGoalCondition)
            .orderBy(CalendarSchema.Column.SORT_ORDER, SortOrder.ASC)
            .orderBy(CalendarSchema.Column.CALENDAR_ID, SortOrder.ASC)
            .build()

        // The converted list is copied into a new ArrayList to match the declared return type.
        return queryForList(
            converter = StringConverter(),
            columns = arrayOf(CalendarSchema.Column.CALENDAR_NAME.columnName),
            condition = conditionVariables,
        ).toCollection(ArrayList())
    }

    /**
     * Counts non-goal calendars with COUNT_PROJECTION. A null result from queryForObject becomes
     * 0.
     */
    fun getCountOfCalendars(): Int {
        val conditionVariables = ConditionVariables.Builder()
            .setRawWhere(excludeGoalCondition)
            .build()

        return queryForObject(
            IntegerConverter(),
            COUNT_PROJECTION,
            conditionVariables,
        ) ?: 0
    }

    /**
     * Same as getCountOfCalendars, with diary calendars also removed. A table holding one goal,
     * one diary and two other calendars gives 2.
     */
    fun getCountOfNonDiaryCalendars(): Int {
        val conditionVariables = ConditionVariables.Builder()
            .setRawWhere(excludeGoalCondition)
            .addWhere(CalendarSchema.Column.CALENDAR_TYPE, Operator.NOT_EQUAL, CalendarType.DIARY.getCodeStr())
            .build()

        return queryForObject(
            IntegerConverter(),
            COUNT_PROJECTION,
            conditionVariables,
        ) ?: 0
    }

    /**
     * Delegates with includeGoal = true, so no filter is applied at all.
     */
    fun getAllCalendarsIncludingGoal(): ArrayList<Calendar> {
        return getCalendars(includeGoal = true)
    }

    fun findCalendarByPath(calendarPath: String?): Calendar? {
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(CalendarSchema.Column.CALENDAR_PATH, calendarPath)
            .build()

        return queryForObject(
            converter = CalendarConverter(),
            columns = null,
            condition = conditionVariables,
        )
    }

    /**
     * Both equalities are combined in one condition, so a row must match the path and the account
     * together.
     */
    fun findCalendarByPathAndAccount(
        calendarPath: String?,
        accountId: Long,
    ): Calendar? {
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(CalendarSchema.Column.CALENDAR_PATH, calendarPath)
            .whereEqual(CalendarSchema.Column.ACCOUNT_ID, accountId.toString())
            .build()

        return queryForObject(
            converter = CalendarConverter(),
            columns = null,
            condition = conditionVariables,
        )
    }

    /**
     * Unlike getCalendarsByAccount(false, id), this keeps goal calendars.
     */
    fun getCalendarsByAccountId(accountId: Long): ArrayList<Calendar> {
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(CalendarSchema.Column.ACCOUNT_ID, accountId.toString())
            .build()

        return queryForList(CalendarConverter(), null, conditionVariables)
    }

    /**
     * Keeps only non-goal rows with IS_DOMAIN_CALENDAR "0". Rows are sorted by SORT_ORDER, then by
     * CREATE_DATE when sort orders are equal.
     */
    fun getNonDomainCalendars(): ArrayList<Calendar> {
        val conditionVariables = ConditionVariables.Builder()
            .setRawWhere(excludeGoalCondition)
            .orderBy(CalendarSchema.Column.SORT_ORDER, SortOrder.ASC)
            .orderBy(CalendarSchema.Column.CREATE_DATE, SortOrder.ASC)
            .whereEqual(CalendarSchema.Column.IS_DOMAIN_CALENDAR, "0")
            .build()

        return queryForList(CalendarConverter(), null, conditionVariables)
    }

    /**
     * Same filter and order as getNonDomainCalendars, plus exclusion of the diary type.
     */
    fun getNonDiaryNonDomainCalendars(): ArrayList<Calendar> {
        val conditionVariables = ConditionVariables.Builder()
            .setRawWhere(excludeGoalCondition)
            .addWhere(
                CalendarSchema.Column.CALENDAR_TYPE,
                Operator.NOT_EQUAL,
                CalendarType.DIARY.getCodeStr(),
            ).orderBy(CalendarSchema.Column.SORT_ORDER, SortOrder.ASC)
            .orderBy(CalendarSchema.Column.CREATE_DATE, SortOrder.ASC)
            .whereEqual(CalendarSchema.Column.IS_DOMAIN_CALENDAR, "0")
            .build()

        return queryForList(CalendarConverter(), null, conditionVariables)
    }

    /**
     * Goal exclusion is optional here, but the account filter is always applied.
     */
    fun getCalendarsByAccount(includeGoal: Boolean, accountId: Long): ArrayList<Calendar> {
        val builder = ConditionVariables.Builder()

        if (!includeGoal) {
            builder.setRawWhere(excludeGoalCondition)
        }

        val conditionVariables = builder
            .whereEqual(CalendarSchema.Column.ACCOUNT_ID, accountId.toString())
            .build()

        return queryForList(CalendarConverter(), null, conditionVariables)
    }

    /**
     * Returns calendars whose GRADE_CODE is one of the four writable roles, ordered by SORT_ORDER.
     * Goal, timetable and diary types are always excluded.
     */
    fun getWritableCalendars(
        containTimetableCalendar: Boolean,
        writableAccountList: ArrayList<Int>,
    ): ArrayList<Calendar> {
        val roleMembers = ArrayList<Int>().apply {
            add(ACLRole.MASTER.roleId)
            add(ACLRole.MANAGER.roleId)
            add(ACLRole.MEMBER.roleId)
            add(ACLRole.DELEGATER.roleId)
        }
        // Appends account 0 to the caller's own list, in place. For example, [3, 7] becomes [3, 7,
        // 0], so the true branch also matches account-0 calendars, and the caller sees the added
        // element afterwards.
        writableAccountList.add(0)

        // The two branches differ only in the account filter. True accepts any id in
        // writableAccountList. False accepts only ACCOUNT_ID "0" and ignores the list.
        val conditionVariables = when (containTimetableCalendar) {
            true -> ConditionVariables.Builder()
                .setRawWhere(excludeGoalCondition)
                .addWhere(
                    CalendarSchema.Column.CALENDAR_TYPE,
                    Operator.NOT_EQUAL,
                    CalendarType.TIMETABLE.getCodeStr()
                )
                .addWhere(
                    CalendarSchema.Column.CALENDAR_TYPE,
                    Operator.NOT_EQUAL,
                    CalendarType.DIARY.getCodeStr()
                )
                .whereIn(CalendarSchema.Column.GRADE_CODE, roleMembers)
                .whereIn(CalendarSchema.Column.ACCOUNT_ID, writableAccountList)
                .orderBy(CalendarSchema.Column.SORT_ORDER, SortOrder.ASC)
                .build()

            false -> ConditionVariables.Builder()
                .setRawWhere(excludeGoalCondition)
                .addWhere(
                    CalendarSchema.Column.CALENDAR_TYPE,
                    Operator.NOT_EQUAL,
                    CalendarType.TIMETABLE.getCodeStr()
                )
                .addWhere(
                    CalendarSchema.Column.CALENDAR_TYPE,
                    Operator.NOT_EQUAL,
                    CalendarType.DIARY.getCodeStr()
                )
                .addWhere(
                    CalendarSchema.Column.ACCOUNT_ID,
                    Operator.EQUAL,
                    "0"
                ).whereIn(CalendarSchema.Column.GRADE_CODE, roleMembers)
                .orderBy(CalendarSchema.Column.SORT_ORDER, SortOrder.ASC)
                .build()
        }

        return queryForList(
            converter = CalendarConverter(),
            columns = null,
            condition = conditionVariables,
        )
    }

    /**
     * Builds a Flow whose producer is the single-id lookup. When it re-emits is decided by
     * createFlow.
     */
    fun observeCalendar(calendarId: Long): Flow<Calendar?> {
        return createFlow {
            findCalendarById(this, calendarId)
        }
    }

    fun findDefaultCalendar(): Calendar? {
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(CalendarSchema.Column.DEFAULT_CALENDAR_YN, "1")
            .build()

        return queryForObject(
            converter = CalendarConverter(),
            columns = null,
            condition = conditionVariables,
        )
    }

    /**
     * Uses a raw "column=?" selection with the timetable code bound as an argument. Rows are
     * sorted by SORT_ORDER ascending, and only the first row is converted, so with several
     * timetables the lowest sort order wins.
     */
    fun findTimetableCalendar(): Calendar? {
        val selection = CalendarSchema.Column.CALENDAR_TYPE.columnName + "=?"
        val selectionArgs = arrayOf(CalendarType.TIMETABLE.getCodeStr())
        val orderBy = CalendarSchema.Column.SORT_ORDER.columnName + " ASC"
        val converter = CalendarConverter()

        // `use` closes the cursor on both the found and not-found paths, including the early
        // return inside the block.
        query(
            columns = null,
            selection = selection,
            selectionArgs = selectionArgs,
            orderBy = orderBy,
        ).use { cursor ->
            return if (cursor.moveToFirst()) {
                converter.convert(cursor)
            } else {
                null
            }
        }
    }

    fun findDiaryCalendar(): Calendar? {
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(CalendarSchema.Column.CALENDAR_TYPE, CalendarType.DIARY.dbCode.toString())
            .build()

        return queryForObject(
            converter = CalendarConverter(),
            columns = null,
            condition = conditionVariables,
        )
    }

    fun findHabitCalendar(): Calendar? {
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(CalendarSchema.Column.CALENDAR_TYPE, CalendarType.HABIT.dbCode.toString())
            .build()

        return queryForObject(
            converter = CalendarConverter(),
            columns = null,
            condition = conditionVariables,
        )
    }

    /**
     * Projects "MAX( sortOrder)" over the whole table, goals included. A null result becomes 0.
     */
    fun getMaxSortOrder(): Int {
        val converter = IntegerConverter()
        val selection = arrayOf("MAX( " + CalendarSchema.Column.SORT_ORDER.columnName + ")")
        val conditionVariables = ConditionVariables.emptyCondition()

        return queryForObject(converter, selection, conditionVariables) ?: 0
    }

    /**
     * Keeps rows that are visible and not goal-type. The row values are read by LongConverter,
     * with all columns requested.
     */
    fun getVisibleCalendarIds(): ArrayList<Long> {
        val conditionVariables = ConditionVariables.Builder()
            .setRawWhere(excludeGoalCondition)
            .whereEqual(CalendarSchema.Column.VISIBLE_YN, "1")
            .build()

        return queryForList(
            converter = LongConverter(),
            columns = null,
            condition = conditionVariables,
        )
    }

    /**
     * No goal filter is applied here, unlike getNonDomainCalendars.
     */
    fun getDomainCalendars(): ArrayList<Calendar> {
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(CalendarSchema.Column.IS_DOMAIN_CALENDAR, "1")
            .build()

        return queryForList(CalendarConverter(), null, conditionVariables)
    }

    fun observeReservationCalendar(): Flow<Calendar?> {
        return createFlow { findReservationCalendar(this) }
    }

    /**
     * All three equalities must hold: RESERVATION type, ASSOCIATE grade, and OPEN_YN "0".
     */
    fun findReservationCalendarForAssociate(): Calendar? {
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(CalendarSchema.Column.CALENDAR_TYPE, CalendarType.RESERVATION.dbCode.toString())
            .whereEqual(CalendarSchema.Column.GRADE_CODE, ACLRole.ASSOCIATE.roleId.toString())
            .whereEqual(CalendarSchema.Column.OPEN_YN, "0")
            .build()

        return queryForObject(CalendarConverter(), null, conditionVariables)
    }

    fun getTimetableCalendars(): ArrayList<Calendar> {
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(CalendarSchema.Column.CALENDAR_TYPE, CalendarType.TIMETABLE.getCodeStr())
            .orderBy(CalendarSchema.Column.SORT_ORDER, SortOrder.ASC)
            .build()

        return queryForList(CalendarConverter(), null, conditionVariables)
    }

    /**
     * Returns the id of the first timetable row the cursor yields, or -1 when there is none. No
     * ORDER BY is given, so with several timetables SQLite decides which row comes first.
     */
    fun findTimetableFirstId(): Long {
        val selection = arrayOf(CalendarSchema.Column.CALENDAR_ID.columnName)
        val where = CalendarSchema.Column.CALENDAR_TYPE.columnName + "=?"
        val args = arrayOf(CalendarType.TIMETABLE.getCodeStr())

        return try {
            query(
                columns = selection,
                selection = where,
                selectionArgs = args,
                orderBy = null
            ).use { cursor ->
                return if (cursor.moveToFirst()) cursor.getLong(0) else -1L
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to find timetable first id")
            -1L
        }
    }

    /**
     * The SQL comes from the sql_used_color_of_calendar_select resource, and each row is read as
     * an Int.
     */
    fun getUsedColors(): ArrayList<Int> {
        return queryForListByStringResId(
            converter = IntegerConverter(),
            sqlResourceId = R.string.sql_used_color_of_calendar_select,
            condition = ConditionVariables.emptyCondition(),
        )
    }

    /**
     * The diary code is written directly into the SQL text rather than bound. Only diaries are
     * excluded, so goal calendars are included. The four selected columns must match what
     * WearCalendarConverter reads.
     */
    fun getWearCalendars(): ArrayList<WearCalendar> {
        val where = " WHERE calendarType <> ${CalendarType.DIARY.dbCode}"

        return queryForListByRawSql(
            converter = WearCalendarConverter(),
            baseSql = "SELECT calendarId, calendarName, calendarColor, visibleYN FROM calendar" + where,
            args = null,
        )
    }

    fun updateCalendar(calendar: Calendar): Int {
        // Refreshes here unless the calendar is a goal. updateRows() refreshes again with null, so
        // every call refreshes at least once.
        notifyCalendarUpdated(calendar)
        return updateRows(calendar, calendarIdCondition(calendar.calendarId))
    }

    /**
     * Sets OPEN_YN on every row with this path and returns the affected count. Because it goes
     * through the updateRows override, it refreshes the app modules once.
     */
    fun updateOpenYnByPath(calendarPath: String?, openYn: Boolean): Int {
        return updateRows(
            dataModel = { openYnValues(openYn) },
            condition = ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.CALENDAR_PATH, calendarPath)
                .build(),
        )
    }

    /**
     * Same pattern as updateOpenYnByPath, writing OPEN_URL, which may be null.
     */
    fun updateOpenUrlByPath(calendarPath: String?, openUrl: String?): Int {
        return updateRows(
            dataModel = { openUrlValues(openUrl) },
            condition = ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.CALENDAR_PATH, calendarPath)
                .build(),
        )
    }

    /**
     * Refreshes here and again inside the updateRows override, so each call triggers two
     * refreshes.
     */
    fun updateVisibleYn(calendarId: Long, visibleYn: Boolean): Int {
        notifyCalendarUpdated(null)
        return updateRows(
            dataModel = { visibleYnValues(visibleYn) },
            condition = calendarIdCondition(calendarId),
        )
    }

    /**
     * The refresh is called with null, so it runs for every update, including goal calendars. It
     * runs before the database write.
     */
    override fun updateRows(dataModel: DataModel, condition: ConditionVariables): Int {
        // 앱 모듈에 데이터 변경을 알림
        notifyCalendarUpdated(null)
        return super.updateRows(dataModel, condition)
    }

    /**
     * Every deletion refreshes before the rows are removed, whatever condition is passed.
     */
    override fun deleteRows(condition: ConditionVariables): Int {
        // 앱 모듈에 데이터 변경을 알림
        notifyCalendarUpdated(null)
        return super.deleteRows(condition)
    }

    /**
     * Refreshes once, then clears the table through BaseDAO.
     */
    override fun deleteAll(): Int {
        // 앱 모듈에 데이터 변경을 알림
        notifyCalendarUpdated(null)
        return super.deleteAll()
    }

    /**
     * Calls setTime with the id first. deleteRows() then also refreshes the modules through its
     * override.
     */
    fun deleteByCalendarId(calendarId: Long): Int {
        // 앱 모듈에 데이터 변경을 알림
        notifyAppModules(calendarId)
        return deleteRows(calendarIdCondition(calendarId))
    }

    /**
     * Inserts refresh without looking at the model, so goal calendars refresh too.
     */
    override fun insert(model: DataModel): Long {
        // 앱 모듈에 데이터 변경을 알림
        notifyCalendarUpdated(null)
        return super.insert(model)
    }

    /**
     * Same notification as insert, for the conflict-aware insert path.
     */
    override fun insertWithOnConflict(model: DataModel): Long {
        // 앱 모듈에 데이터 변경을 알림
        notifyCalendarUpdated(null)
        return super.insertWithOnConflict(model)
    }

    /**
     * Raw SQL fragment made of the CALENDAR_TYPE column name, the NOT_EQUAL operator text and the
     * goal dbCode. The code is written directly into the SQL text, so it is not a bound argument.
     */
    companion object {
        /**
         * 목표 캘린더를 제외하기 위한 조건 설정
         */
        private val excludeGoalCondition: String =
            CalendarSchema.Column.CALENDAR_TYPE.columnName + Operator.NOT_EQUAL.op + CalendarType.GOAL.dbCode
    }

    /**
     * Puts a Boolean into ContentValues. The ContentValues-building methods here are used as the
     * DataModel for updateRows.
     */
    private fun openYnValues(openYn: Boolean): ContentValues {
        return ContentValues().apply {
            put(CalendarSchema.Column.OPEN_YN.columnName, openYn)
        }
    }

    private fun openUrlValues(openUrl: String?): ContentValues {
        return ContentValues().apply {
            put(CalendarSchema.Column.OPEN_URL.columnName, openUrl)
        }
    }

    private fun visibleYnValues(visibleYn: Boolean): ContentValues {
        return ContentValues().apply {
            put(CalendarSchema.Column.VISIBLE_YN.columnName, visibleYn)
        }
    }

    /**
     * AppModule들에 데이터 변경을 알립니다. 목표 캘린더의 변경은 알리지 않습니다.
     */
    private fun notifyCalendarUpdated(calendar: Calendar?) {
        // A null calendar gives a null type, which is not GOAL, so every null call refreshes. Only
        // a non-null goal calendar skips the refresh.
        if (calendar?.calendarType != CalendarType.GOAL) {
            AppModuleConnectors.Default.refresh()
        }
    }

    /**
     * Passes the calendar id to setTime. deleteByCalendarId calls this before its delete.
     */
    private fun notifyAppModules(calendarId: Long) {
        AppModuleConnectors.Default.setTime(calendarId)
    }

    /**
     * Reads only calendarType, with the id bound as an argument, and maps it through
     * CalendarType.get. Returns false when no row has that id.
     */
    fun isTimetableCalendar(calendarId: Long): Boolean {
        val rawQuery = "SELECT calendarType FROM calendar WHERE calendarId = ?"
        val args = arrayOf(calendarId.toString())

        rawQueryWithArgs(rawQuery, args).use { cursor ->
            return if (cursor.moveToFirst()) {
                CalendarType.get(cursor.getInt(0)) == CalendarType.TIMETABLE
            } else {
                false
            }
        }
    }
}
