/*
 * Returns column 0 of the current row as a String, so the query must put the wanted value first.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

public class StringConverter implements Converter<String> {

    @Override
    public String populate(Cursor cursor) {
        return cursor.getString(0);
    }

}
