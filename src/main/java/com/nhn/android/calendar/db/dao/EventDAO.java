/*
 * Reads and writes rows of the event table through the BaseDAO helpers, building a
 * ConditionVariables filter for each lookup, update and delete. Most single-id methods go through
 * eventIdCondition, so they all match on the eventId column. Range queries run getEventsInRange or
 * getEventsAroundToday → getViewEvents → getEventCursor → buildEventCursor, which joins each event
 * to its repetition rows and, except on the anniversary-only path, to its repeatException rows.
 * The Settings instance made in the constructor is read on each getEventCursor call to decide
 * whether completed items are shown. Methods that return a Cursor leave it open for the caller to
 * close.
 */
package com.nhn.android.calendar.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.converter.EventConverter;
import com.nhn.android.calendar.db.model.converter.EventDataConverter;
import com.nhn.android.calendar.db.model.converter.LongConverter;
import com.nhn.android.calendar.db.model.converter.ViewEventConverter;
import com.nhn.android.calendar.db.schema.EventSchema;
import com.nhn.android.calendar.db.schema.RepeatExceptionSchema;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.container.CalendarUIContainer;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class EventDAO extends BaseDAO {

    /**
     * Joins each event to its repetition row and counts its repeatException rows; COUNT is an
     * aggregate, so buildEventCursor adds a GROUP BY on event.eventId to get one row per event
     * instead of a single row for the whole result.
     */
    public static final String SELECT_EVENT_WITH_REPETITION_AND_EXCEPTION =
            "SELECT *, COUNT(repeatException.parentEventId) FROM event LEFT JOIN repetition ON event.eventId = repetition.eventId LEFT JOIN repeatException ON event.eventId = repeatException.parentEventId";

    /**
     * Same join without the exception table or the aggregate, so it needs no grouping;
     * buildEventCursor uses it for the anniversary-only path.
     */
    public static final String SELECT_EVENT_WITH_REPETITION =
            "SELECT * FROM event LEFT JOIN repetition ON event.eventId = repetition.eventId";

    /**
     * Wraps a subquery so the database answers with a single 0 or 1; isSubjectUnused uses it.
     */
    public static final String EXISTS_QUERY_FORMAT = "SELECT EXISTS(%s)";

    private Settings settings;

    public EventDAO() {
        settings = new Settings();
    }

    /**
     * Shared filter for single-event updates, deletes and lookups by id; the id is passed to
     * whereEqual as text.
     */
    private ConditionVariables eventIdCondition(long eventId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.EVENT_ID, String.valueOf(eventId))
                .build();
        return conditionVariables;
    }

    /**
     * Matches any id in the list, so a bulk delete runs as one statement.
     */
    private ConditionVariables eventIdsCondition(ArrayList<Long> eventIds) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereIn(EventSchema.Column.EVENT_ID, eventIds)
                .build();
        return conditionVariables;
    }

    /**
     * Only the exact stored string "1" counts as visible; any other value makes range queries keep
     * only rows whose completeYn is 0.
     */
    private boolean isCompletedVisible() {
        boolean completeVisible = settings.getSetting(Settings.todoCompleteVisible).equals("1");
        return completeVisible;
    }

    /**
     * Builds the range cursor and passes it straight to populateListAndClose with
     * ViewEventConverter, so callers get a list and this method keeps no cursor.
     */
    private ArrayList<Event> getViewEvents(Datetime fromDate, Datetime toDate, ArrayList<Long> calendarIds, boolean onlyAnniv) {
        final Cursor cursor = getEventCursor(fromDate, toDate, calendarIds, onlyAnniv);

        return populateListAndClose(new ViewEventConverter(), cursor);
    }

    /**
     * Runs the resource query for the event's external account id; a missing row is logged and
     * mapped to -1 instead of being returned as null.
     */
    private long selectExternalAccountId(long eventId) {
        Long accountId = selectOneByResId(new LongConverter(), R.string.select_external_account_id, eventIdCondition(eventId));
        if (accountId == null) {
            Timber.d("selectExternalAccountId result is null(eventId : " + eventId + ")");
            return -1;
        }
        return accountId;
    }

    public ArrayList<Event> getEventsByCalendarAndSchedulePath(long calendarId, String schedulePath) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.CALENDAR_ID, String.valueOf(calendarId))
                .whereEqual(EventSchema.Column.SCHEDULE_PATH, schedulePath)
                .build();

        return selectListWithColumns(new EventConverter(), null, conditionVariables);
    }

    public ArrayList<Event> getEventsBySubjectId(long subjectId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SUBJECT_ID, Long.toString(subjectId))
                .build();

        EventConverter eventConverter = new EventConverter();
        return this.selectListWithColumns(eventConverter, null, conditionVariables);
    }

    /**
     * Returns events with the wait flag "1", appointment type 2, view flag "0", a calendar id in
     * the list and a repeat end after now, newest eventId first. Once updateViewScheduleFlag sets
     * the view flag to "1", the event no longer matches here.
     */
    public ArrayList<Event> getWaitingEventsForCalendars(ArrayList<Long> calendarIds) {
        // The current time as a string is compared against repeatEndYmd, so events whose
        // repetition has already ended are left out.
        String currentDatetime = CalendarTime.getInstance().getCurrentDatetimeString();
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.WAIT_SCHEDULE_YN, "1")
                .whereEqual(EventSchema.Column.APPOINTMENT_TYPE, Integer.toString(2))
                .whereIn(EventSchema.Column.CALENDAR_ID, calendarIds)
                .whereEqual(EventSchema.Column.VIEW_SCHEDULE_YN, "0")
                .addWhere(EventSchema.Column.REPEAT_END_YMD, Operator.GREATER_THAN, currentDatetime)
                .addOrderBy(EventSchema.Column.EVENT_ID, SortOrder.DESC);

        return this.selectListWithColumns(new EventConverter(), null, builder.build());
    }

    /**
     * Writes every value the Event model emits onto the row with its eventId and returns
     * updateModel's result.
     */
    public int updateEvent(Event eventValues) {
        return updateModel(eventValues, eventIdCondition(eventValues.eventId));
    }

    /**
     * A one-off DataModel, so only completeYn and the last-update time change and every other
     * column stays as it is.
     */
    public int updateCompleteYn(long eventId, final boolean isCompleteYn) {
        DataModel dataModel = new DataModel() {
            @Override
            public ContentValues toContentValues() {
                ContentValues values = new ContentValues();
                values.put(EventSchema.Column.COMPLETE_YN.getColumnName(), Boolean.valueOf(isCompleteYn));
                values.put(EventSchema.Column.LAST_UPDATE_DATETIME.getColumnName(), Datetime.nowLegacy().toString());
                return values;
            }
        };
        return updateModel(dataModel, eventIdCondition(eventId));
    }

    /**
     * Sets only statusCode through the plain update call with a hand-written eventId=? clause; the
     * affected-row count is dropped.
     */
    public void updateStatusCode(long eventId, int statusCode) {
        ContentValues values = new ContentValues();

        values.put(EventSchema.Column.STATUS_CODE.getColumnName(), statusCode);

        update(values,
                EventSchema.Column.EVENT_ID.getColumnName() + "=?",
                new String[]{String.valueOf(eventId)}
        );
    }

    /**
     * Marks the event as viewed; rows with "1" drop out of getWaitingEventsForCalendars, which
     * requires "0".
     */
    public int updateViewScheduleFlag(long eventId) {
        DataModel dataModel = new DataModel() {
            @Override
            public ContentValues toContentValues() {
                ContentValues values = new ContentValues();
                values.put(EventSchema.Column.VIEW_SCHEDULE_YN.getColumnName(), "1");
                return values;
            }
        };

        return updateModel(dataModel, eventIdCondition(eventId));
    }

    /**
     * Changes the wait flag and the last-update time together; unlike the other updates it returns
     * nothing.
     */
    public void updateWaitScheduleYn(long eventId, boolean isWaitScheduleYN) {
        DataModel dataModel = () -> {
            ContentValues values = new ContentValues();
            values.put(EventSchema.Column.WAIT_SCHEDULE_YN.getColumnName(), Boolean.valueOf(isWaitScheduleYN));
            values.put(EventSchema.Column.LAST_UPDATE_DATETIME.getColumnName(), Datetime.nowLegacy().toString());

            return values;
        };

        updateModel(dataModel, eventIdCondition(eventId));
    }

    public int deleteByEventId(long eventId) {
        return delete(eventIdCondition(eventId));
    }

    public int deleteByEventIds(ArrayList<Long> eventIds) {
        return delete(eventIdsCondition(eventIds));
    }

    /**
     * Removes every event with this schedule path, which can be more than one row.
     */
    public int deleteBySchedulePath(String schedulePath) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_PATH, schedulePath)
                .build();
        return delete(conditionVariables);
    }

    /**
     * Collects column 0 of each row from the resource query; try-with-resources closes the cursor
     * even if reading fails, and no rows gives an empty list.
     */
    public List<Long> getAnniversaryCalendarIds() {
        List<Long> ids = new ArrayList<>();
        try (Cursor cursor = queryByResId(R.string.anniversary_calendar_ids)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }

    /**
     * Table name used by the inherited BaseDAO queries and by the hand-built SQL in getLastEvent.
     */
    @Override
    protected String getTableName() {
        return "event";
    }

    public Cursor getEventListCursorWithException(long eventId) {
        return queryEventListWithException(eventId);
    }

    /**
     * Returns the row with the highest eventId, or null when the table is empty; LIMIT 1 reads
     * only that one row.
     */
    public Event getLastEvent() {
        EventConverter converter = new EventConverter();
        String sql = "select * from " + getTableName() + " order by eventId DESC LIMIT 1";

        try (Cursor cursor = rawQueryBySql(sql)) {
            boolean isDefeat = !cursor.moveToFirst();
            if (isDefeat) {
                return null;
            }

            Event event = converter.populate(cursor);
            return event;
        }
    }

    /**
     * Runs the resource query without filling in calendar ids, unlike
     * getRepeatEventsOfViewCalendars; the caller closes the cursor.
     */
    public Cursor getRepeatEventCursor() {
        return rawQueryByResId(R.string.select_repeat_events);
    }

    /**
     * Returns a CopyOnWriteArrayList, so callers can change it while iterating over it without a
     * ConcurrentModificationException.
     */
    public List<Event> getRepeatEventsOfViewCalendars() {
        List<Event> events = new CopyOnWriteArrayList<>();

        ArrayList<Long> calendarIds = CalendarUIContainer.getInstance().getCalendarIds();
        // With no calendars to show, no query runs and the empty list is returned.
        if (CollectionUtils.isNullOrEmpty(calendarIds)) {
            return events;
        }
        ViewEventConverter converter = new ViewEventConverter();
        // The ids are joined into the SQL text itself rather than bound as arguments; for example,
        // ids 3, 7 and 12 become "3,7,12" in the formatted string.
        String sql = ResourceUtils.getFormattedString(R.string.select_repeat_events, StringUtils.join(calendarIds, ","));
        try (Cursor cursor = rawQueryBySql(sql)) {
            while (cursor.moveToNext()) {
                Event event = converter.populate(cursor);
                events.add(event);
            }
        }
        return events;
    }

    /**
     * selectExternalAccountId gives -1 for a missing row, so a missing account and a stored id of
     * 0 or less both count as none.
     */
    public boolean hasExternalAccount(long eventId) {
        return selectExternalAccountId(eventId) > 0;
    }

    /**
     * Asks the database for EXISTS over the matching rows instead of loading them, and returns
     * true when no event uses the subject.
     */
    public boolean isSubjectUnused(long subjectId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SUBJECT_ID, Long.toString(subjectId))
                .build();
        // buildSql adds the subject WHERE clause with placeholders; the matching args are bound
        // separately in rawQueryWithArgs.
        String sql = buildSql("SELECT 1 FROM event", conditionVariables);
        String existsSql = String.format(EXISTS_QUERY_FORMAT, sql);

        try (Cursor cursor = rawQueryWithArgs(existsSql, conditionVariables.whereArgs)) {
            int exists = 0;

            // If there is no row to read, exists stays 0 and the subject counts as unused.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                exists = cursor.getInt(0);
            }
            return exists == 0;
        }
    }

    public Event getEventById(long eventId) {
        ConditionVariables conditionVariables = eventIdCondition(eventId);
        EventConverter eventConverter = new EventConverter();
        return queryObject(eventConverter, null, conditionVariables);
    }

    /**
     * An empty condition set puts no filter on the query, so every event row is loaded.
     */
    public ArrayList<Event> getAllEvents() {
        ConditionVariables conditionVariables = new ConditionVariables.Builder().build();
        EventConverter eventConverter = new EventConverter();
        return this.selectListWithColumns(eventConverter, null, conditionVariables);
    }

    /**
     * Both the id and the anniversary schedule type must match, so an event of any other type is
     * not found here.
     */
    public Event getAnniversaryEvent(long eventId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.EVENT_ID, String.valueOf(eventId))
                .whereEqual(EventSchema.Column.SCHEDULE_TYPE, String.valueOf(ScheduleType.ANNIVERSARY.getCode()))
                .build();
        return selectOneByResId(new ViewEventConverter(), R.string.select_anniversary_event, conditionVariables);
    }

    /**
     * Anniversary-only list from one day before SupportDateTime's solar minimum to one day after
     * its solar maximum, across all calendars because calendarIds is null.
     */
    public ArrayList<Event> getEventsAroundToday() {
        Datetime startDate = SupportDateTime.getSolarMinimum().plusDays(-1);
        Datetime endDate = SupportDateTime.getSolarMaximum().plusDays(1);
        return getViewEvents(startDate, endDate, null, true);
    }

    /**
     * Same as buildEventCursor, except that whether completed items are shown comes from the
     * stored setting at call time.
     */
    public Cursor getEventCursor(Datetime fromDate, Datetime toDate, ArrayList<Long> calendarIds, boolean onlyAnniv) {
        return buildEventCursor(fromDate, toDate, calendarIds, onlyAnniv, isCompletedVisible());
    }

    /**
     * Builds an overlap query for a date window: a row is kept when its repeat end is on or after
     * fromDate and its start is on or before toDate, so an event that starts before the window but
     * repeats into it still matches. The caller owns the returned cursor.
     */
    public Cursor buildEventCursor(Datetime fromDate, Datetime toDate, ArrayList<Long> calendarIds, boolean onlyAnniv, boolean completedVisible) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .addWhere(EventSchema.Column.REPEAT_END_YMD, Operator.GREATER_THAN_OR_EQUAL, fromDate.toString())
                .addWhere(EventSchema.Column.START_DATETIME, Operator.LESS_THAN_OR_EQUAL, toDate.toString());

        // A null list adds no calendar filter, and so does a list containing -10; an empty list,
        // or one without -10, becomes an IN clause. For example, [3, 5] keeps calendars 3 and 5,
        // while [3, -10] keeps every calendar.
        if (calendarIds != null && (calendarIds.isEmpty() || !calendarIds.contains(-10L))) {
            builder.whereIn(EventSchema.Column.CALENDAR_ID, calendarIds);
        }

        if (onlyAnniv) {
            builder.whereEqual(EventSchema.Column.SCHEDULE_TYPE, String.valueOf(ScheduleType.ANNIVERSARY.getCode()));
        }

        // When completed items are hidden, only rows with completeYn 0 remain.
        if (!completedVisible) {
            builder.whereEqual(EventSchema.Column.COMPLETE_YN, String.valueOf(0));
        }

        String sql;
        // Only the exception-count query has an aggregate, so only that branch adds the GROUP BY;
        // without it COUNT would fold all matches into one row.
        if (onlyAnniv) {
            sql = SELECT_EVENT_WITH_REPETITION;
        } else {
            builder.addGroupByWithAlias("event", EventSchema.Column.EVENT_ID);
            sql = SELECT_EVENT_WITH_REPETITION_AND_EXCEPTION;
        }

        return rawQueryWithClauses(sql, builder.build());
    }

    /**
     * Looks for the schedule id only among REPEAT composition rows, skipping plain and exception
     * rows.
     */
    public Event getRepeatEventByScheduleId(String scheduleId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_ID, scheduleId)
                .whereEqual(EventSchema.Column.REPEAT_COMPOSITION_TYPE, String.valueOf(RepeatCompositionType.REPEAT.getDbCode()))
                .build();
        return queryObject(new EventConverter(), null, conditionVariables);
    }

    public Event getRepeatEventBySchedulePath(String schedulePath) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_PATH, schedulePath)
                .whereEqual(EventSchema.Column.REPEAT_COMPOSITION_TYPE, String.valueOf(RepeatCompositionType.REPEAT.getDbCode()))
                .build();
        return queryObject(new EventConverter(), null, conditionVariables);
    }

    public Event getEventBySchedulePath(String schedulePath) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_PATH, schedulePath)
                .build();
        return queryObject(new EventConverter(), null, conditionVariables);
    }

    /**
     * The filter mixes an event column and a repeatException column, so it depends on the resource
     * query joining both tables.
     */
    public Event getEventWithException(String scheduleId, String exceptionDate) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_ID, scheduleId)
                .whereEqual(RepeatExceptionSchema.Column.EXCEPTION_DATE, exceptionDate)
                .build();
        return selectOneByResId(new EventConverter(), R.string.select_event_with_exception, conditionVariables);
    }

    /**
     * Passes no filter; all row selection comes from the resource query.
     */
    public List<Event> getEventsByColorId() {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .build();
        return selectListByResId(new EventConverter(), R.string.select_by_color_id, conditionVariables);
    }

    public Event getEventByUid(String scheduleId, String scheduleUid) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_ID, scheduleId)
                .whereEqual(EventSchema.Column.UID, scheduleUid)
                .whereEqual(EventSchema.Column.UID, scheduleUid)
                .build();
        return selectOneByResId(new EventConverter(), R.string.select_event_by_uid, conditionVariables);
    }

    @Override
    public long insertModel(DataModel dataModel) {
        return super.insertModel(dataModel);
    }

    /**
     * Loads the event joined with its detail data through the resource query and converts the row
     * with EventDataConverter.
     */
    public EventData getEventData(long eventId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder().whereEqual(EventSchema.Column.EVENT_ID, String.valueOf(eventId)).build();
        return selectOneByResId(new EventDataConverter(), R.string.sql_event_eventData_join, conditionVariables);
    }

    /**
     * Cursor over the same join as getEventData; the caller closes it.
     */
    public Cursor getEventDataCursor(long eventId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder().whereEqual(EventSchema.Column.EVENT_ID, String.valueOf(eventId)).build();
        return this.queryByResIdConditioned(R.string.sql_event_eventData_join, conditionVariables);
    }

    /**
     * Runs SQL and arguments from the caller and converts each row with ViewEventConverter.
     */
    public List<Event> getEventsByRawQuery(String sql, String[] selectionArgs) {
        return selectListRaw(new ViewEventConverter(), sql, selectionArgs);
    }

    /**
     * Finds the schedule's EXCEPT-type row that lies fully inside the range: its start is at or
     * after the range start and its end at or before the range end.
     */
    public Event getExceptedEvent(String scheduleId, DatetimeRange exceptionDatetimeRange) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_ID, scheduleId)
                .whereEqual(EventSchema.Column.REPEAT_COMPOSITION_TYPE, String.valueOf(RepeatCompositionType.EXCEPT.getDbCode()))
                .addWhere(EventSchema.Column.START_DATETIME, Operator.GREATER_THAN_OR_EQUAL, exceptionDatetimeRange.getStart().toString())
                .addWhere(EventSchema.Column.END_DATETIME, Operator.LESS_THAN_OR_EQUAL, exceptionDatetimeRange.getEnd().toString())
                .build();

        return queryObject(new EventConverter(), null, conditionVariables);
    }

    /**
     * Base row of a schedule: composition type NONE or REPEAT, so exception rows with the same
     * schedule id are left out.
     */
    public Event getBaseEventByScheduleId(String scheduleId) {
        ArrayList<Integer> compositionTypes = new ArrayList<>(Arrays.asList(
                RepeatCompositionType.NONE.getDbCode(),
                RepeatCompositionType.REPEAT.getDbCode()
        ));

        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_ID, scheduleId)
                .whereIn(EventSchema.Column.REPEAT_COMPOSITION_TYPE, compositionTypes)
                .build();

        return queryObject(new EventConverter(), null, conditionVariables);
    }

    /**
     * Cursor over the event and its exceptions through the resource query; the caller closes it.
     */
    public Cursor queryEventListWithException(long eventId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder().whereEqual(EventSchema.Column.EVENT_ID, String.valueOf(eventId)).build();
        return this.queryByResIdConditioned(R.string.select_event_list_with_exception, conditionVariables);
    }

    /**
     * All schedule types in the window, using the stored setting for completed items.
     */
    public ArrayList<Event> getEventsInRange(Datetime fromDate, Datetime toDate, ArrayList<Long> calendarIds) {
        return getViewEvents(fromDate, toDate, calendarIds, false);
    }

    public Cursor getEventCursorInRange(Datetime fromDate, Datetime toDate, ArrayList<Long> calendarIds) {
        return getEventCursor(fromDate, toDate, calendarIds, false);
    }

    /**
     * Same as getEventCursorInRange, with the calendar list moved to the first argument.
     */
    public Cursor getEventCursorInRangeForList(ArrayList<Long> calendarIds, Datetime fromDate, Datetime toDate) {
        return getEventCursorInRange(fromDate, toDate, calendarIds);
    }

    public ArrayList<Event> getEventsByScheduleId(String scheduleId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_ID, scheduleId)
                .build();
        EventConverter eventConverter = new EventConverter();
        return this.selectListWithColumns(eventConverter, null, conditionVariables);
    }

    public ArrayList<Event> getEventsByCalendarId(long calendarId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.CALENDAR_ID, String.valueOf(calendarId))
                .build();

        return this.selectListWithColumns(new EventConverter(), null, conditionVariables);
    }

    /**
     * Plain table query for the calendar's events; the caller closes the cursor.
     */
    public Cursor getEventCursorByCalendarId(long calendarId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.CALENDAR_ID, String.valueOf(calendarId))
                .build();

        return this.query(null, conditionVariables);
    }

    /**
     * startDate is compared as text with startDatetime, keeping events that start on or after it.
     */
    public ArrayList<Event> getEventsByCalendarFromDate(long calendarId, String startDate) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.CALENDAR_ID, String.valueOf(calendarId))
                .addWhere(EventSchema.Column.START_DATETIME, Operator.GREATER_THAN_OR_EQUAL, startDate)
                .build();

        return this.selectListWithColumns(new EventConverter(), null, conditionVariables);
    }
}
