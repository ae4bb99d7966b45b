/*
 * Reads one habit from the event tables by event id and turns off most of the generic data access
 * that BaseDAO offers. select runs two queries and merges their results. The first is a
 * resource-backed query for the event joined with its repetition, and the second finds its
 * notification. selectRepeat runs an inline event–repetition join and maps the first row. The
 * other methods here, overridden or redeclared, throw IllegalAccessException with one shared
 * message. Only the reads defined by HabitDAO stay usable, and they rely on
 * queryForObjectBySqlResourceId and rawQueryWithArgs, which this class does not override.
 */
package com.nhn.android.calendar.core.mobile.database.habit.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.nhn.android.calendar.core.common.database.mapFirstWithMapper
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.event.model.converter.EventNotificationConverter
import com.nhn.android.calendar.core.mobile.database.event.schema.EventNotificationSchema
import com.nhn.android.calendar.core.mobile.database.habit.HabitEntityMapper
import com.nhn.android.calendar.core.mobile.database.habit.HabitWithoutNotificationConverter
import com.nhn.android.calendar.core.mobile.database.notification.model.toEventNotification
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.core.mobile.model.habit.SimpleHabitRepeat
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.db.DataModel
import com.nhn.android.calendar.legacy.model.db.DatabaseSchema
import com.nhn.android.calendar.legacy.model.db.event.EventSchema

/**
 * Takes the AppDatabase only to hand it to BaseDAO; the class keeps no fields of its own.
 */
class HabitDAOImpl(
    repository: AppDatabase,
) : BaseDAO(repository), HabitDAO {
    /**
     * Returns null when the first query finds nothing, and the notification lookup is then
     * skipped; a habit with no notification row is still returned.
     */
    override fun select(eventId: Long): Habit? {
        // Condition values are passed as strings, so the id and the two habit schedule type codes
        // are interpolated with string templates.
        val habitWithoutNotification = ConditionVariables.Builder()
            .whereEqual(EventSchema.Column.EVENT_ID, "$eventId")
            .whereEqual(EventSchema.Column.SCHEDULE_TYPE, "${ScheduleType.HABIT_ALLDAY.code}")
            .whereEqual(EventSchema.Column.SCHEDULE_TYPE, "${ScheduleType.HABIT_GENERAL.code}")
            .build().run {
                // The SQL text comes from the string resource with the builder's conditions
                // applied; the converter yields a Habit whose notification is filled in
                // afterwards.
                queryForObjectBySqlResourceId(
                    HabitWithoutNotificationConverter(),
                    R.string.sql_event_repetition_join_for_habit,
                    this,
                )
            } ?: return null

        // Notification rows are matched by event id alone, without the schedule type filter used
        // above.
        val eventNotification = ConditionVariables.Builder()
            .whereEqual(EventNotificationSchema.Column.EVENT_ID, "$eventId")
            .build()
            .run {
                queryForObjectBySqlResourceId(
                    EventNotificationConverter(),
                    R.string.sql_event_notification_for_habit,
                    this,
                )
            }

        // copy keeps every other field and replaces only notification, so a missing notification
        // row yields the same habit with notification set to null.
        return habitWithoutNotification.copy(notification = eventNotification?.toEventNotification())
    }

    /**
     * The event id is the single bind argument; because the SQL uses an inner join, an event
     * without a repetition row produces no rows for the mapper.
     */
    override fun selectRepeat(eventId: Long): SimpleHabitRepeat? {
        return rawQueryWithArgs(
            eventRepetitionSql,
            arrayOf("$eventId"),
        ).mapFirstWithMapper(
            HabitEntityMapper.simpleHabitRepeatMapper,
        )
    }

    // The generic BaseDAO operations are blocked; only the HabitDAO methods may be used.
    override fun <T> queryForObject(converter: Converter<T>, columns: Array<String>?, condition: ConditionVariables): T? {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    @Throws(IllegalAccessException::class)
    override fun queryByResource(resourceId: Int, selectionArgs: Array<String>?): Cursor {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    override fun rawQuery(sql: String, selectionArgs: Array<String>?): Cursor {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    protected override fun queryWithCondition(columns: Array<String>?, condition: ConditionVariables): Cursor {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    /**
     * This is not an override, so it adds a public member that only throws.
     */
    @Throws(IllegalAccessException::class)
    fun closeDatabase() {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    override fun updateRows(values: ContentValues, selection: String, selectionArgs: Array<String>?): Int {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    fun updateModel(dataModel: DataModel, condition: ConditionVariables): Int {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    override fun deleteRows(condition: ConditionVariables): Int {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    fun deleteWhere(selection: String, selectionArgs: Array<String>?): Int {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    override fun deleteAll(): Int {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    protected fun getDatabase(): SQLiteDatabase {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    @Throws(IllegalAccessException::class)
    protected override fun columnNames(definitions: Array<DatabaseSchema.ColumnDefinition>): Array<String> {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    @Throws(IllegalAccessException::class)
    protected override fun buildSql(baseSql: String, condition: ConditionVariables): String {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    /**
     * Habit reads here name their tables in SQL text, so no table name is supplied.
     */
    protected override fun getTableName(): String {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    override fun insert(values: ContentValues): Long {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    fun insertModel(model: DataModel): Long {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    fun insertOrReplaceModel(model: DataModel): Long {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    protected fun selectCursor(columns: Array<String>?, condition: ConditionVariables): Cursor {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    /**
     * The general query entry point throws as well, so any filtered read has to go through select
     * or selectRepeat.
     */
    override fun query(
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?,
    ): Cursor {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    @Throws(IllegalAccessException::class)
    fun rawQueryByResource(resId: Int): Cursor {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    @Throws(IllegalAccessException::class)
    fun rawQueryByResourceWithCondition(resId: Int, condition: ConditionVariables): Cursor {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    fun rawQueryByResourceWithArgs(resId: Int, args: Array<String>?): Cursor {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    fun executeQuery(sql: String, args: Array<String>?): Cursor {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    fun queryColumns(columns: Array<String>?, condition: ConditionVariables): Cursor {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    /**
     * Condition-based raw queries are blocked as well; select builds its conditions but runs them
     * through queryForObjectBySqlResourceId instead.
     */
    override fun rawQueryWithCondition(baseSql: String, condition: ConditionVariables): Cursor {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    fun <T> selectListBySql(converter: Converter<T>, baseSql: String, args: Array<String>?): ArrayList<T> {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    override fun <T> queryForList(
        converter: Converter<T>,
        columns: Array<String>?,
        condition: ConditionVariables,
    ): ArrayList<T> {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    @Throws(IllegalAccessException::class)
    fun selectMaps(
        definitions: Array<DatabaseSchema.ColumnDefinition>,
        condition: ConditionVariables,
    ): ArrayList<HashMap<String, String>> {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    fun <T> selectListByCondition(
        converter: Converter<T>,
        baseSql: String,
        condition: ConditionVariables,
    ): ArrayList<T> {
        throw IllegalAccessException(NOT_ALLOWED_MESSAGE)
    }

    /**
     * Holds the message shared by every throwing method and the inline SQL text.
     */
    companion object {
        private const val NOT_ALLOWED_MESSAGE = "Only methods which are defined in HabitDAO is callable"

        private val repeatExceptionSql =
            "SELECT *\n" +
                "FROM event e\n" +
                "INNER JOIN repeatException re ON e.eventId = re.eventId\n" +
                "WHERE re.parentEventId = ? \n" +
                "AND (e.scheduleType = ? OR e.scheduleType = ?)\n" +
                "AND startDatetime >= ? \n" +
                "AND startDatetime < ?"

        /**
         * Yields one row per matching repetition row, with event id, start date-time and timezone,
         * schedule type and rrule; the single ? is bound to the event id in selectRepeat.
         */
        private val eventRepetitionSql =
            "SELECT event.eventId, event.startDatetime, event.startTimezone, event.scheduleType, repetition.rrule\n" +
                "\tFROM event\n" +
                "\tINNER JOIN repetition ON event.eventId = repetition.eventId\n" +
                "\tWHERE event.eventId = ?"
    }
}
