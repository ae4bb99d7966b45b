/*
 * Builds a RepeatException holding the parent event id, the exception date string and the event
 * id. populate reads from index 0, and populateAt adds cursorOffset to every column index for rows
 * where other columns come first.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.RepeatException;
import com.nhn.android.calendar.db.schema.RepeatExceptionSchema;

public class RepeatExceptionConverter implements Converter<RepeatException> {

    /**
     * Each index is the ordinal plus cursorOffset. With offset 4, a column of ordinal 1 is read
     * from index 5.
     */
    private RepeatException buildRepeatException(Cursor cursor, int cursorOffset) {
        RepeatException repeatException = new RepeatException();
        repeatException.parentEventId = cursor.getLong(RepeatExceptionSchema.Column.PARENT_EVENT_ID.ordinal()
                + cursorOffset);
        repeatException.exceptionDate = cursor.getString(RepeatExceptionSchema.Column.EXCEPTION_DATE.ordinal()
                + cursorOffset);
        repeatException.eventId = cursor.getLong(RepeatExceptionSchema.Column.EVENT_ID.ordinal() + cursorOffset);
        return repeatException;
    }

    @Override
    public RepeatException populate(Cursor cursor) {
        return buildRepeatException(cursor, 0);
    }

    public RepeatException populateAt(Cursor cursor, int cursorOffset) {
        return buildRepeatException(cursor, cursorOffset);
    }
}
