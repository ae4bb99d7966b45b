/*
 * Reads the first column of the cursor's current row as a nullable String.
 */
package com.nhn.android.calendar.core.mobile.database

import android.database.Cursor

class StringConverter : Converter<String> {

    override fun convert(cursor: Cursor): String? = cursor.getString(0)
}
