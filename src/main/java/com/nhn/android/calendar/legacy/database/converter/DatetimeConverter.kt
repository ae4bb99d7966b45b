/*
 * Builds a Datetime from the first column of the cursor's current row, read as a string.
 */
package com.nhn.android.calendar.legacy.database.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.legacy.datetime.Datetime

class DatetimeConverter : Converter<Datetime> {

    override fun convert(cursor: Cursor): Datetime {
        return Datetime(cursor.getString(0))
    }
}
