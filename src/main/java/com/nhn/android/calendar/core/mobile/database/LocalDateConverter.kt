/*
 * Reads the first column of the current row as an ISO date; unparsable text throws
 * DateTimeParseException.
 */
package com.nhn.android.calendar.core.mobile.database

import android.database.Cursor
import java.time.LocalDate

class LocalDateConverter : Converter<LocalDate> {

    override fun convert(cursor: Cursor): LocalDate {
        return LocalDate.parse(cursor.getString(0))
    }
}
