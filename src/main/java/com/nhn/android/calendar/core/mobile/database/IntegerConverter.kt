/*
 * Maps the cursor's current row to the Int in its first column.
 */
package com.nhn.android.calendar.core.mobile.database

import android.database.Cursor

class IntegerConverter : Converter<Int> {

    override fun convert(cursor: Cursor): Int {
        return cursor.getInt(0)
    }
}
