/*
 * Contract for building one value of type T from a database Cursor.
 */
package com.nhn.android.calendar.core.mobile.database;

import android.database.Cursor;

public interface Converter<T> {

    T convert(Cursor cursor);

}
