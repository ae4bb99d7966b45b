/*
 * Reads typed column values from a nullable cursor by column name, falling back to 0 or an empty
 * string when there is no cursor.
 */
package com.nhn.android.calendar.support.util

import android.database.Cursor

object CursorUtils {

    fun getInt(cursor: Cursor?, columnName: String): Int {
       return cursor?.getInt(cursor.getColumnIndex(columnName)) ?: 0
    }

    fun getString(cursor: Cursor?, columnName: String): String {
        // The elvis covers both a null cursor and a null column value, so callers always get a
        // non-null String.
        return cursor?.getString(cursor.getColumnIndex(columnName)) ?: ""
    }

    fun getLong(cursor: Cursor?, columnName: String): Long {
        return cursor?.getLong(cursor.getColumnIndex(columnName)) ?: 0
    }

    fun getBoolean(cursor: Cursor?, columnName: String): Boolean {
        // Any stored value other than 1 reads as false, including the 0 returned for a null
        // cursor.
        return getInt(cursor, columnName) == 1
    }
}
