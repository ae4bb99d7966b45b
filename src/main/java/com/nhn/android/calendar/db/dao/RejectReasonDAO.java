/*
 * Stores decline reasons for events in the "rejectReason" table as pairs of event id and reason
 * text. Rows are written through an ad hoc DataModel and read back by event id with BaseDAO's
 * select helpers. Unlike the count-named methods of the other DAOs, countByEventId here deletes
 * nothing.
 */
package com.nhn.android.calendar.db.dao;

import android.content.ContentValues;

import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.converter.LongConverter;
import com.nhn.android.calendar.db.model.converter.StringConverter;
import com.nhn.android.calendar.db.schema.RejectReasonSchema;

import java.util.ArrayList;

public class RejectReasonDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "rejectReason";
    }

    private ConditionVariables conditionByEventId(long eventId) {
        return new ConditionVariables.Builder()
                .whereEqual(RejectReasonSchema.Column.EVENT_ID, String.valueOf(eventId)).build();
    }

    public int countByEventId(long eventId) {
        // Counts by reading the event id column of every matching row and taking the list size, so
        // no rows are changed.
        return selectListWithColumns(new LongConverter(),
                new String[] { RejectReasonSchema.Column.EVENT_ID.getColumnName() }, conditionByEventId(eventId)).size();
    }

    public ArrayList<Long> getAllEventIds() {
        return selectListWithColumns(new LongConverter(),
                new String[] { RejectReasonSchema.Column.EVENT_ID.getColumnName() }, ConditionVariables.create());
    }

    public int insertReason(final long eventId, final String reason) {
        // The long row id returned by insertModel is narrowed to int.
        return (int) insertModel(new DataModel() {
            @Override
            public ContentValues toContentValues() {
                ContentValues values = new ContentValues();
                values.put(RejectReasonSchema.Column.EVENT_ID.getColumnName(), eventId);
                values.put(RejectReasonSchema.Column.REASON.getColumnName(), reason);
                return values;
            }
        });
    }

    public String findReasonByEventId(long eventId) {
        ConditionVariables condition = new ConditionVariables.Builder()
                .whereEqual(RejectReasonSchema.Column.EVENT_ID, String.valueOf(eventId)).build();
        // Only the reason column is projected and converted with StringConverter, and queryObject
        // yields a single string for the event.
        return queryObject(new StringConverter(),
                new String[] { RejectReasonSchema.Column.REASON.getColumnName() }, condition);
    }
}
