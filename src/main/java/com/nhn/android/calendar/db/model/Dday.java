/*
 * Links a D-day entry to an event id, but only eventId is written to the row, so ddayId and
 * selected are not saved.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.DdaySchema;

public class Dday implements DataModel, Cloneable {
    public long ddayId;
    public long eventId;
    public boolean selected = false;

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DdaySchema.Column.EVENT_ID.getColumnName(), eventId);
        return contentValues;
    }

    @Override
    public Dday clone() {
        try {
            return (Dday) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
