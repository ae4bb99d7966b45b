/*
 * Returns column 0 of the current row as a Long, so the query must put the wanted value first.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

public class LongConverter implements Converter<Long> {

    @Override
    public Long populate(Cursor cursor) {
        return cursor.getLong(0);
    }
}
