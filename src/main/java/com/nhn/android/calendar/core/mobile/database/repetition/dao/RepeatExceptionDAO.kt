/*
 * Reads and writes the repeatException table, where each row links a child event (EVENT_ID) to a
 * repeating parent event (PARENT_EVENT_ID) and an exception date. The private helpers build the
 * lookup keys used throughout: event id, event id plus date, and parent id plus date; the
 * parent-only helper is public. The converter chosen sets the output shape:
 * RepeatExceptionConverter for whole rows, LongConverter for event ids, LocalDateConverter for
 * dates and WearRepeatExceptionConverter for wear rows. The two save methods differ only in which
 * key they match existing rows on.
 */
package com.nhn.android.calendar.core.mobile.database.repetition.dao

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.LocalDateConverter
import com.nhn.android.calendar.core.mobile.database.LongConverter
import com.nhn.android.calendar.core.mobile.database.Operator
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.converter.WearRepeatExceptionConverter
import com.nhn.android.calendar.core.mobile.database.repetition.model.converter.RepeatExceptionConverter
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.model.wear.WearRepeatException
import com.nhn.android.calendar.legacy.model.db.event.EventSchema
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatExceptionSchema

import java.time.LocalDate

class RepeatExceptionDAO(repository: AppDatabase) : BaseDAO(repository) {

    /**
     * Ids are compared as decimal strings, so eventId 7 becomes "7"; the parent id conditions
     * below do the same.
     */
    private fun eventIdCondition(eventId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(RepeatExceptionSchema.Column.EVENT_ID, eventId.toString())
            .build()
    }

    /**
     * exceptionDate is compared by plain equality, so it must be in the same text form the column
     * holds for any row to match.
     */
    private fun eventIdAndDateCondition(eventId: Long, exceptionDate: String?): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(RepeatExceptionSchema.Column.EVENT_ID, eventId.toString())
            .whereEqual(RepeatExceptionSchema.Column.EXCEPTION_DATE, exceptionDate)
            .build()
    }

    private fun parentEventIdAndDateCondition(parentEventId: Long, exceptionDate: String?): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(RepeatExceptionSchema.Column.PARENT_EVENT_ID, parentEventId.toString())
            .whereEqual(RepeatExceptionSchema.Column.EXCEPTION_DATE, exceptionDate)
            .build()
    }

    /**
     * Removes only the row for that child event on that date.
     */
    fun deleteByEventIdAndDate(eventId: Long, exceptionDate: String?): Int =
        deleteRows(eventIdAndDateCondition(eventId, exceptionDate))

    /**
     * Removes the exception rows under the parent and returns what deleteRows reports.
     */
    fun deleteByParentEventId(parentEventId: Long): Int =
        deleteRows(parentEventIdCondition(parentEventId))

    /**
     * This helper is public, unlike the others, so code outside this DAO can reuse the parent key.
     */
    fun parentEventIdCondition(parentEventId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(RepeatExceptionSchema.Column.PARENT_EVENT_ID, parentEventId.toString())
            .build()
    }

    fun getWearExceptions(parentEventId: Long): ArrayList<WearRepeatException> {
        // The parent id is bound as a query argument rather than spliced into the SQL. The table
        // name is written out in the SQL text and has to stay equal to getTableName.
        val selectArgs = arrayOf(parentEventId.toString())
        return queryForListByRawSql(
            WearRepeatExceptionConverter(),
            "SELECT * FROM repeatException WHERE parentEventId = ?",
            selectArgs
        )
    }

    /**
     * Inserts directly without matching existing rows, unlike saveByEventId and
     * saveByParentAndDate.
     */
    fun insertRepeatException(repeatException: RepeatException): Long {
        return insert(repeatException)
    }

    /**
     * Looks up by the child's own event id, not by the parent's.
     */
    fun getByEventId(eventId: Long): RepeatException? {
        return queryForObject(RepeatExceptionConverter(), null, eventIdCondition(eventId))
    }

    /**
     * Returns child event ids under the parent whose exception date is strictly greater than the
     * given one, so the given date itself is excluded.
     */
    fun getEventIdsAfter(parentEventId: Long, exceptionDate: String?): ArrayList<Long> {
        val condition = ConditionVariables.Builder()
            .whereEqual(RepeatExceptionSchema.Column.PARENT_EVENT_ID, parentEventId.toString())
            .addWhere(RepeatExceptionSchema.Column.EXCEPTION_DATE, Operator.GREATER_THAN, exceptionDate)
            .build()
        return queryForList(
            converter = LongConverter(),
            columns = arrayOf(RepeatExceptionSchema.Column.EVENT_ID.columnName),
            condition = condition
        )
    }

    /**
     * Uses the same filter as getEventIdsAfter but returns whole rows.
     */
    fun getExceptionsAfter(parentEventId: Long, exceptionDate: String?): List<RepeatException> {
        val condition = ConditionVariables.Builder()
            .whereEqual(RepeatExceptionSchema.Column.PARENT_EVENT_ID, parentEventId.toString())
            .addWhere(RepeatExceptionSchema.Column.EXCEPTION_DATE, Operator.GREATER_THAN, exceptionDate)
            .build()
        return queryForList(converter = RepeatExceptionConverter(), columns = null, condition = condition)
    }

    fun getByParentAndDate(parentEventId: Long, exceptionDate: String?): RepeatException? {
        return queryForObject(
            converter = RepeatExceptionConverter(),
            columns = null,
            condition = parentEventIdAndDateCondition(parentEventId, exceptionDate)
        )
    }

    fun getByScheduleUidAndDate(scheduleId: String?, uid: String?, exceptionDate: String?): RepeatException? {
        // SCHEDULE_ID and UID come from EventSchema, not the repeatException schema. For that
        // reason the conditions are applied to the SQL held in
        // R.string.sql_select_event_with_exceptiondate instead of a plain table query.
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(EventSchema.Column.SCHEDULE_ID, scheduleId)
            .whereEqual(EventSchema.Column.UID, uid)
            .whereEqual(EventSchema.Column.UID, uid)
            .whereEqual(RepeatExceptionSchema.Column.EXCEPTION_DATE, exceptionDate)
            .build()
        return queryForObjectBySqlResourceId(
            RepeatExceptionConverter(),
            R.string.sql_select_event_with_exceptiondate,
            conditionVariables
        )
    }

    /**
     * Runs the same query as getChildEventIds.
     */
    fun getEventIds(parentEventId: Long): ArrayList<Long> {
        return queryForList(
            LongConverter(),
            arrayOf(RepeatExceptionSchema.Column.EVENT_ID.columnName),
            parentEventIdCondition(parentEventId)
        )
    }

    fun getExceptionDates(parentEventId: Long): ArrayList<LocalDate> {
        return queryForList(
            converter = LocalDateConverter(),
            columns = arrayOf(RepeatExceptionSchema.Column.EXCEPTION_DATE.columnName),
            condition = parentEventIdCondition(parentEventId)
        )
    }

    /**
     * Returns an open Cursor holding only the exception date column; the caller owns it and must
     * close it.
     */
    fun getExceptionDateCursor(parentEventId: Long): Cursor {
        return query(
            columns = arrayOf(RepeatExceptionSchema.Column.EXCEPTION_DATE.columnName),
            condition = parentEventIdCondition(parentEventId)
        )
    }

    /**
     * Runs the same query as getEventIds.
     */
    fun getChildEventIds(parentEventId: Long): ArrayList<Long> {
        return queryForList(
            converter = LongConverter(),
            columns = arrayOf(RepeatExceptionSchema.Column.EVENT_ID.columnName),
            condition = parentEventIdCondition(parentEventId)
        )
    }

    /**
     * Must match the table name written in the raw SQL of getWearExceptions.
     */
    override fun getTableName(): String {
        return "repeatException"
    }

    /**
     * Returns every column of every exception row under the parent.
     */
    fun getExceptionsByParent(parentEventId: Long): ArrayList<RepeatException> {
        return queryForList(
            converter  = RepeatExceptionConverter(),
            columns = null,
            condition = parentEventIdCondition(parentEventId)
        )
    }

    /**
     * The list form of getByEventId, for when several rows share the event id.
     */
    fun getExceptionsByEventId(eventId: Long): ArrayList<RepeatException> {
        return queryForList(converter = RepeatExceptionConverter(), columns = null, condition = eventIdCondition(eventId))
    }

    /**
     * Matches existing rows on the child event id.
     */
    fun saveByEventId(repeatException: RepeatException): Int {
        return upsert(repeatException, eventIdCondition(repeatException.eventId))
    }

    /**
     * Matches on parent id plus exception date instead, so two saves with the same parent and date
     * but different event ids use the same condition.
     */
    fun saveByParentAndDate(repeatException: RepeatException): Int {
        return upsert(
            repeatException,
            parentEventIdAndDateCondition(repeatException.parentEventId, repeatException.exceptionDate)
        )
    }
}
