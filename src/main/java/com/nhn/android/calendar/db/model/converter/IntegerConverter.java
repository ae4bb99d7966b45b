/*
 * Returns column 0 of the current row as an Integer, so the query must put the wanted value first.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

public class IntegerConverter implements Converter<Integer> {

    @Override
    public Integer populate(Cursor cursor) {
        return cursor.getInt(0);
    }
}
