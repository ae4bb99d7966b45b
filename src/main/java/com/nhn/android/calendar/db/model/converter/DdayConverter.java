/*
 * Reads a Dday from two columns, either at the cursor's start or at a given offset inside a joined
 * row.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Dday;
import com.nhn.android.calendar.db.schema.DdaySchema;

public class DdayConverter implements Converter<Dday> {

    private Dday readDday(Cursor cursor, int startColumnIndex) {
        Dday dday = new Dday();
        // startColumnIndex is added to each schema ordinal so the same reader works after other
        // tables' columns.
        dday.ddayId = cursor.getLong(DdaySchema.Column.DDAY_ID.ordinal() + startColumnIndex);
        dday.eventId = cursor.getLong(DdaySchema.Column.EVENT_ID.ordinal() + startColumnIndex);
        // The selected flag is derived, not stored: eventId 5 gives true, while 0 or a negative
        // value gives false.
        dday.selected = dday.eventId > 0;
        return dday;
    }

    @Override
    public Dday populate(Cursor cursor) {
        return readDday(cursor, 0);
    }

    public Dday readDdayAt(Cursor cursor, int startColumnIndex) {
        return readDday(cursor, startColumnIndex);
    }
}
