/*
 * Reads and writes rows of the repeatException table, which tie an EVENT_ID to a PARENT_EVENT_ID
 * and an EXCEPTION_DATE. Each public method builds a ConditionVariables filter, through a private
 * helper or an inline builder, and passes it to a BaseDAO primitive. queryObject returns one row
 * or value, selectListWithColumns returns a list, queryCursor returns an open cursor, and
 * insertModel, updateModel and delete do the writes. The converter handed in decides whether each
 * row becomes a RepeatException, a Long id or a Datetime. Dates travel as strings, so the before
 * and after filters compare the stored EXCEPTION_DATE values against the given string.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.RepeatException;
import com.nhn.android.calendar.db.model.converter.DatetimeConverter;
import com.nhn.android.calendar.db.model.converter.LongConverter;
import com.nhn.android.calendar.db.model.converter.RepeatExceptionConverter;
import com.nhn.android.calendar.db.schema.EventSchema;
import com.nhn.android.calendar.db.schema.RepeatExceptionSchema;
import com.nhn.android.calendar.support.date.Datetime;

import java.util.ArrayList;

public class RepeatExceptionDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        // The table that every BaseDAO query issued by this class targets.
        return "repeatException";
    }

    /**
     * Filters on EVENT_ID alone; the id is turned into a string because builder values are
     * strings.
     */
    private ConditionVariables conditionForEventId(long eventId) {
        return new ConditionVariables.Builder().equal(
                RepeatExceptionSchema.Column.EVENT_ID, String.valueOf(eventId)).build();
    }

    /**
     * Matches rows that have both this event id and exactly this exception date string.
     */
    private ConditionVariables conditionForEventIdAndDate(long eventId, String exceptionDate) {
        return new ConditionVariables.Builder().equal(
                RepeatExceptionSchema.Column.EVENT_ID, String.valueOf(eventId)).equal(
                RepeatExceptionSchema.Column.EXCEPTION_DATE, exceptionDate).build();
    }

    /**
     * Builds the same event id and date filter as conditionForEventIdAndDate; only
     * findByEventIdAndDate uses it.
     */
    private ConditionVariables conditionForEventAndDate(long eventId, String exceptionDate) {
        return new ConditionVariables.Builder().equal(
                RepeatExceptionSchema.Column.EVENT_ID, String.valueOf(eventId)).equal(
                RepeatExceptionSchema.Column.EXCEPTION_DATE, exceptionDate).build();
    }

    /**
     * Single-row lookup by event id, converted to a RepeatException; findAllByEventId returns
     * every row for the event when there can be several.
     */
    public RepeatException findByEventId(long eventId) {
        return queryObject(new RepeatExceptionConverter(), null, conditionForEventId(eventId));
    }

    /**
     * Projects only EVENT_ID from rows whose PARENT_EVENT_ID matches, so LongConverter yields the
     * child event ids; the query is the same as findEventIdsByParentId.
     */
    public ArrayList<Long> findEventIdsOfParent(long parentEventId) {
        return selectListWithColumns(new LongConverter(),
                new String[] { RepeatExceptionSchema.Column.EVENT_ID.getColumnName() }, conditionForParentId(parentEventId));
    }

    public long insertRepeatException(RepeatException repeatException) {
        return insertModel(repeatException);
    }

    /**
     * The first argument is matched against EVENT_ID, not PARENT_EVENT_ID, through
     * conditionForEventIdAndDate, together with an exact date. Only EXCEPTION_DATE is read, and
     * each value becomes a Datetime.
     */
    public ArrayList<Datetime> findExceptionDatesByEventIdAndDate(long parentId, String exceptionDate) {
        return selectListWithColumns(new DatetimeConverter(), new String[] { RepeatExceptionSchema.Column.EXCEPTION_DATE.getColumnName() },
                conditionForEventIdAndDate(parentId, exceptionDate));
    }

    public ArrayList<RepeatException> findAll() {
        // An empty ConditionVariables adds no WHERE clause, so every row in the table is converted
        // and returned.
        ConditionVariables conditions = ConditionVariables.create();

        return selectListWithColumns(new RepeatExceptionConverter(), null, conditions);
    }

    /**
     * Reads only PARENT_EVENT_ID of the row for this event; the boxed Long return leaves room for
     * the no-match case.
     */
    public Long findParentIdByEventId(long eventId) {
        return queryObject(new LongConverter(), new String[] { RepeatExceptionSchema.Column.PARENT_EVENT_ID.getColumnName() },
                conditionForEventId(eventId));
    }

    public ArrayList<Long> findEventIdsByParentId(long parentId) {
        return selectListWithColumns(new LongConverter(),
                new String[] { RepeatExceptionSchema.Column.EVENT_ID.getColumnName() }, conditionForParentId(parentId));
    }

    /**
     * Example: parentId 5 with date d returns the event ids of parent 5's rows whose
     * EXCEPTION_DATE is strictly less than d. A row dated exactly d is left out here and also in
     * findEventIdsAfterDate.
     */
    public ArrayList<Long> findEventIdsBeforeDate(long parentId, String date) {
        ConditionVariables conditions = new ConditionVariables.Builder().equal(
                RepeatExceptionSchema.Column.PARENT_EVENT_ID, String.valueOf(parentId)).compare(
                RepeatExceptionSchema.Column.EXCEPTION_DATE, Operator.LESS_THAN, date).build();
        String[] cols = new String[] { RepeatExceptionSchema.Column.EVENT_ID.getColumnName() };

        return selectListWithColumns(new LongConverter(), cols, conditions);
    }

    /**
     * Mirror of findEventIdsBeforeDate using GREATER_THAN, so the boundary date is again excluded.
     */
    public ArrayList<Long> findEventIdsAfterDate(long parentId, String date) {
        ConditionVariables conditions = new ConditionVariables.Builder().equal(
                RepeatExceptionSchema.Column.PARENT_EVENT_ID, String.valueOf(parentId)).compare(
                RepeatExceptionSchema.Column.EXCEPTION_DATE, Operator.GREATER_THAN, date).build();

        String[] cols = new String[] { RepeatExceptionSchema.Column.EVENT_ID.getColumnName() };

        return selectListWithColumns(new LongConverter(), cols, conditions);
    }

    /**
     * Cursor over only the EXCEPTION_DATE column of the parent's rows; this method does not close
     * it, so the caller must.
     */
    public Cursor queryExceptionDatesByParentId(long parentId) {
        return queryCursor(new String[] { RepeatExceptionSchema.Column.EXCEPTION_DATE.getColumnName() },
                conditionForParentId(parentId));
    }

    /**
     * Same rows as queryExceptionDatesByParentId, but read fully and converted to a Datetime list
     * instead of returned as a cursor.
     */
    public ArrayList<Datetime> findExceptionDatesByParentId(long parentId) {
        return selectListWithColumns(new DatetimeConverter(), new String[] { RepeatExceptionSchema.Column.EXCEPTION_DATE.getColumnName() },
                conditionForParentId(parentId));
    }

    /**
     * A null column list is used throughout this class for whole-row reads that the converter
     * turns into models.
     */
    public ArrayList<RepeatException> findAllByEventId(long eventId) {
        return selectListWithColumns(new RepeatExceptionConverter(), null, conditionForEventId(eventId));
    }

    public ArrayList<RepeatException> findAllByEventIdAndDate(long eventId, String date) {
        return selectListWithColumns(new RepeatExceptionConverter(), null, conditionForEventIdAndDate(eventId, date));
    }

    public ArrayList<RepeatException> findAllByParentId(long parentId) {
        return selectListWithColumns(new RepeatExceptionConverter(), null, conditionForParentId(parentId));
    }

    /**
     * Filters on PARENT_EVENT_ID; the parent-based lookups, lists and deletes all share it.
     */
    private ConditionVariables conditionForParentId(long parentId) {
        return new ConditionVariables.Builder().equal(RepeatExceptionSchema.Column.PARENT_EVENT_ID,
                String.valueOf(parentId)).build();
    }

    /**
     * One row for this parent on exactly this date, or whatever queryObject yields when none
     * matches.
     */
    public RepeatException findByParentIdAndDate(long parentId, String exceptionDate) {
        return queryObject(new RepeatExceptionConverter(), null, conditionForParentIdAndDate(parentId, exceptionDate));
    }

    public RepeatException findByEventIdAndDate(long eventId, String exceptionDate) {
        return queryObject(new RepeatExceptionConverter(), null, conditionForEventAndDate(eventId, exceptionDate));
    }

    private ConditionVariables conditionForParentIdAndDate(long parentId, String exceptionDate) {
        return new ConditionVariables.Builder().equal(RepeatExceptionSchema.Column.PARENT_EVENT_ID,
                String.valueOf(parentId)).equal(RepeatExceptionSchema.Column.EXCEPTION_DATE, exceptionDate).build();
    }

    /**
     * Unlike the other methods, this runs SQL taken from the string resource
     * sql_select_event_with_exceptiondate. The conditions name EventSchema's SCHEDULE_ID and UID
     * columns along with the exception date, and the built conditions supply the values for that
     * query.
     */
    public RepeatException findByScheduleIdUidAndDate(String scheduleId, String uid, String exceptionDate) {
        ConditionVariables conditions = new ConditionVariables.Builder().equal(EventSchema.Column.SCHEDULE_ID,
                scheduleId).equal(EventSchema.Column.UID, uid).equal(EventSchema.Column.UID, uid).equal(
                RepeatExceptionSchema.Column.EXCEPTION_DATE, exceptionDate).build();

        return selectOneByResId(new RepeatExceptionConverter(), R.string.sql_select_event_with_exceptiondate, conditions);
    }

    /**
     * Overwrites the matching rows with a new RepeatException(eventId, exceptionDate, true).
     * insertExceptionDate builds the same model with false, so that boolean is the only thing that
     * differs between the two paths.
     */
    public int updateExceptionByEventIdAndDate(long eventId, String exceptionDate) {
        return updateModel(new RepeatException(eventId, exceptionDate, true),
                conditionForEventIdAndDate(eventId, exceptionDate));
    }

    /**
     * Inserts a fresh row with the boolean flag false; the return value is insertModel's result.
     */
    public long insertExceptionDate(long eventId, String exceptionDate) {
        return insertModel(new RepeatException(eventId, exceptionDate, false));
    }

    /**
     * The filter comes from the model's own eventId, so every row for that event receives the
     * model's values.
     */
    public int updateByEventId(RepeatException repeatException) {
        return updateModel(repeatException, conditionForEventId(repeatException.eventId));
    }

    /**
     * Filters on the model's parentEventId and exceptionDate, so both fields must be set before
     * calling.
     */
    public int updateByParentIdAndDate(RepeatException repeatException) {
        return updateModel(repeatException, conditionForParentIdAndDate(repeatException.parentEventId,
                repeatException.exceptionDate));
    }

    /**
     * Removes the parent's rows dated strictly after exceptionDate and keeps the row on that date.
     * Calling this and deleteByParentIdBeforeDate with the same date leaves only rows equal to it.
     */
    public int deleteByParentIdAfterDate(long parentId, String exceptionDate) {
        return delete(new ConditionVariables.Builder().equal(RepeatExceptionSchema.Column.PARENT_EVENT_ID,
                String.valueOf(parentId)).compare(RepeatExceptionSchema.Column.EXCEPTION_DATE, Operator.GREATER_THAN,
                exceptionDate).build());
    }

    public int deleteByParentIdBeforeDate(long parentId, String exceptionDate) {
        return delete(new ConditionVariables.Builder().equal(RepeatExceptionSchema.Column.PARENT_EVENT_ID,
                String.valueOf(parentId)).compare(RepeatExceptionSchema.Column.EXCEPTION_DATE, Operator.LESS_THAN,
                exceptionDate).build());
    }

    public int deleteByEventIdAndDate(long eventId, String exceptionDate) {
        return delete(conditionForEventIdAndDate(eventId, exceptionDate));
    }

    /**
     * Clears every exception row that belongs to the parent event.
     */
    public int deleteByParentId(long parentId) {
        return delete(conditionForParentId(parentId));
    }

}
