/*
 * Reads the first column of the cursor's current row as a Long.
 */
package com.nhn.android.calendar.core.mobile.database

import android.database.Cursor

internal class LongConverter : Converter<Long> {

    override fun convert(cursor: Cursor): Long {
        return cursor.getLong(0)
    }
}
