/*
 * Wraps the string in column 0 of the current row in a Datetime, for single-column date queries.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.support.date.Datetime;

public class DatetimeConverter implements Converter<Datetime> {

    @Override
    public Datetime populate(Cursor cursor) {
        return new Datetime(cursor.getString(0));
    }
}
