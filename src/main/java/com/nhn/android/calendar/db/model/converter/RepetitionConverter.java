/*
 * Builds a Repetition holding an event id and its rule string. populate reads from index 0, and
 * populateAt shifts every index by cursorOffset.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.db.schema.RepetitionSchema;

public class RepetitionConverter implements Converter<Repetition> {

    /**
     * Both values go through setters, read at ordinal plus offset. With offset 3, a column of
     * ordinal 1 is read from index 4.
     */
    private Repetition buildRepetition(Cursor cursor, int cursorOffset) {
        Repetition repetition = new Repetition();
        repetition.setEventId(cursor.getLong(RepetitionSchema.Column.EVENT_ID.ordinal() + cursorOffset));
        repetition.setRrule(cursor.getString(RepetitionSchema.Column.RRULE.ordinal() + cursorOffset));
        return repetition;
    }

    @Override
    public Repetition populate(Cursor cursor) {
        return buildRepetition(cursor, 0);
    }

    public Repetition populateAt(Cursor cursor, int cursorOffset) {
        return buildRepetition(cursor, cursorOffset);
    }
}
