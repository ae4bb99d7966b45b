/*
 * Reads and writes rows of the "eventDetail" table, matched by event id, through the BaseDAO
 * helpers. Each public method builds a ConditionVariables filter on the event id column, as one
 * equality or an IN list. It hands that filter to deleteRows, updateRows, or a query that maps
 * rows with EventDetailConverter. saveEventDetail behaves as an upsert: it updates first and
 * inserts only when nothing matched.
 */
package com.nhn.android.calendar.core.mobile.database.eventdetail.dao;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.mobile.database.BaseDAO;
import com.nhn.android.calendar.core.mobile.database.ConditionVariables;
import com.nhn.android.calendar.core.mobile.database.eventdetail.model.converter.EventDetailConverter;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.legacy.model.db.event.EventDetail;
import com.nhn.android.calendar.legacy.model.db.event.EventDetailSchema;

import java.util.ArrayList;

public class EventDetailDAO extends BaseDAO {

    public EventDetailDAO(@NonNull AppDatabase db) {
        super(db);
    }

    /**
     * The id is passed to whereEqual as its decimal string.
     */
    private ConditionVariables eventIdCondition(long eventId) {
        return new ConditionVariables.Builder()
                .whereEqual(EventDetailSchema.Column.EVENT_ID, String.valueOf(eventId))
                .build();
    }

    /**
     * One IN filter covers every id in the list, so the batch methods act on all of those events
     * in a single statement.
     */
    private ConditionVariables eventIdsCondition(ArrayList<Long> eventIds) {
        return new ConditionVariables.Builder()
                .whereIn(EventDetailSchema.Column.EVENT_ID, eventIds)
                .build();
    }

    /**
     * Only the short URL column goes into the values, so updateShortUrl writes that column alone.
     */
    private static ContentValues shortUrlValues(String shortUrl) {
        ContentValues values = new ContentValues();
        values.put(EventDetailSchema.Column.SHORT_URL.getColumnName(), shortUrl);
        return values;
    }

    @Override
    protected String getTableName() {
        return "eventDetail";
    }

    public int deleteByEventIds(ArrayList<Long> eventIds) {
        return deleteRows(eventIdsCondition(eventIds));
    }

    public long insertEventDetail(EventDetail eventDetail) {
        return insert(eventDetail);
    }

    public EventDetail selectByEventId(long eventId) {
        return queryForObject(new EventDetailConverter(), null, eventIdCondition(eventId));

    }

    public ArrayList<EventDetail> selectByEventIds(ArrayList<Long> eventIds) {
        return queryForList(new EventDetailConverter(), null, eventIdsCondition(eventIds));
    }

    public void saveEventDetail(EventDetail eventModel) {
        // updateRows reports how many rows matched this event id. Zero means the event has no
        // detail row yet, so one is inserted. Any other count skips the insert, so repeated saves
        // do not add duplicate rows.
        if(updateRows(eventModel, eventIdCondition(eventModel.eventId)) == 0) {
            insert(eventModel);
        }
    }

    public int updateShortUrl(long eventId, String shortUrl) {
        // The values are supplied through a lambda that captures shortUrl, and the result is the
        // number of rows updated.
        return updateRows(() -> shortUrlValues(shortUrl), eventIdCondition(eventId));
    }

    public int deleteByEventId(long eventId) {
        return deleteRows(eventIdCondition(eventId));
    }
}
