/*
 * Contract for turning the cursor's current row into one object of type T.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

public interface Converter<T> {

    T populate(Cursor cursor);

}
