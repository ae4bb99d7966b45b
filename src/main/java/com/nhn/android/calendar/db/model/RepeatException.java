/*
 * Records one date of a repeating event as an exception, linking the parent event and, where set,
 * a separate event id. The three fields go into ContentValues for storage and are joined by
 * slashes in toString.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.RepeatExceptionSchema;
import com.nhn.android.calendar.support.date.Datetime;

public class RepeatException implements DataModel, Cloneable {
    /**
     * Stays -1 unless a constructor sets it; e.g. new RepeatException(7, date, false) gives
     * parentEventId 7 and eventId -1.
     */
    public long eventId = -1;
    public long parentEventId;
    public String exceptionDate;

    public RepeatException() {
    }

    /**
     * The flag picks which field takes the id: true stores it as eventId and leaves parentEventId
     * 0, while false stores it as parentEventId and leaves eventId -1.
     */
    public RepeatException(long eventId, String exceptionDate, boolean needInheritEventId) {
        if (needInheritEventId) {
            this.eventId = eventId;
        }
        else {
            this.parentEventId = eventId;
        }
        this.exceptionDate = exceptionDate;
    }

    public RepeatException(long parentEventId, long eventId, String exceptionDate) {
        this.parentEventId = parentEventId;
        this.eventId = eventId;
        this.exceptionDate = exceptionDate;
    }

    /**
     * Object.clone's field-by-field copy covers two longs and a String; the AssertionError cannot
     * be reached because the class implements Cloneable.
     */
    @Override
    public RepeatException clone() {
        try {
            return (RepeatException) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public Datetime getExceptionDatetime() {
        return new Datetime(exceptionDate);
    }

    public long getKey() {
        return parentEventId;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(RepeatExceptionSchema.Column.PARENT_EVENT_ID.getColumnName(), parentEventId);
        values.put(RepeatExceptionSchema.Column.EXCEPTION_DATE.getColumnName(), exceptionDate);
        values.put(RepeatExceptionSchema.Column.EVENT_ID.getColumnName(), eventId);
        return values;
    }

    @Override
    public String toString() {
        return parentEventId + "/" + exceptionDate + "/" + eventId;
    }
}
