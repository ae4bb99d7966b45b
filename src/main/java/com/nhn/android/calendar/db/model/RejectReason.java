/*
 * Pairs an event id with a free-text reason and writes both into ContentValues under the
 * reject-reason schema's column names, as one row.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.RejectReasonSchema;

public class RejectReason implements DataModel {
    public long eventId;
    public String reason;

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(RejectReasonSchema.Column.EVENT_ID.getColumnName(), eventId);
        values.put(RejectReasonSchema.Column.REASON.getColumnName(), reason);
        return values;
    }
}
