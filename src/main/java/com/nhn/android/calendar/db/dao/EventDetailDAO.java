/*
 * Stores and updates per-event detail rows in the eventDetail table, where eventId links each row
 * to its event. eventIdCondition backs every lookup by event, update and single delete, while
 * eventIdsCondition serves the bulk delete. updateMasterInfo and updateShortUrl each build a
 * one-off DataModel, so they change only their own columns and leave the rest of the row
 * untouched.
 */
package com.nhn.android.calendar.db.dao;

import android.content.ContentValues;

import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.model.converter.EventDetailConverter;
import com.nhn.android.calendar.db.schema.EventDetailSchema;

import java.util.ArrayList;

public class EventDetailDAO extends BaseDAO {

    /**
     * Matches the detail rows of one event; shared by the single delete, the lookup and every
     * update.
     */
    private ConditionVariables eventIdCondition(long eventId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventDetailSchema.Column.EVENT_ID, String.valueOf(eventId))
                .build();
        return conditionVariables;
    }

    private ConditionVariables eventIdsCondition(ArrayList<Long> eventIds) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereIn(EventDetailSchema.Column.EVENT_ID, eventIds)
                .build();
        return conditionVariables;
    }

    public int deleteByEventId(long eventId) {
        final ConditionVariables conditionVariables = eventIdCondition(eventId);

        return delete(conditionVariables);
    }

    /**
     * Deletes the detail rows of all listed events in one statement through whereIn.
     */
    public int deleteByEventIds(ArrayList<Long> eventIds) {
        return delete(eventIdsCondition(eventIds));
    }

    public long insertEventDetail(EventDetail eventDetail) {
        return insertModel(eventDetail);
    }

    /**
     * Single-row lookup of an event's detail through queryObject.
     */
    public EventDetail getEventDetail(long eventId) {
        EventDetailConverter eventConverter = new EventDetailConverter();
        ConditionVariables conditionVariables = eventIdCondition(eventId);
        return queryObject(eventConverter, null, conditionVariables);
    }

    public EventDetail getEventDetailByScrapLink(String scrapLink) {
        EventDetailConverter eventConverter = new EventDetailConverter();
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .whereEqual(EventDetailSchema.Column.SCRAP_LINK, scrapLink);
        return queryObject(eventConverter, null, builder.build());
    }

    /**
     * Writes the signed-in account's email and the stored nickname into the master columns; both
     * are read inside toContentValues, so the values in effect when the update runs are used.
     */
    public int updateMasterInfo(long eventId) {
        DataModel dataModel = new DataModel() {
            @Override
            public ContentValues toContentValues() {
                ContentValues values = new ContentValues();
                values.put(EventDetailSchema.Column.MASTER_EMAIL.getColumnName(), AuthHelper.getAccount().getEmail());
                values.put(EventDetailSchema.Column.MASTER_NICK_NAME.getColumnName(), NaverCalendarInfo.getMyNickname());
                return values;
            }
        };

        return updateModel(dataModel, eventIdCondition(eventId));
    }

    /**
     * Overwrites the row for the model's eventId with every value the EventDetail model emits.
     */
    public int updateEventDetail(EventDetail eventDetailValues) {
        return updateModel(eventDetailValues, eventIdCondition(eventDetailValues.eventId));
    }

    /**
     * Changes only the short URL column of the event's detail row.
     */
    public int updateShortUrl(long eventId, final String shortUrl) {
        DataModel dataModel = new DataModel() {
            @Override
            public ContentValues toContentValues() {
                ContentValues values = new ContentValues();
                values.put(EventDetailSchema.Column.SHORT_URL.getColumnName(), shortUrl);
                return values;
            }
        };

        return updateModel(dataModel, eventIdCondition(eventId));
    }

    @Override
    protected String getTableName() {
        return "eventDetail";
    }
}
