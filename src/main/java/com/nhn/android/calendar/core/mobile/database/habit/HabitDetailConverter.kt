/*
 * Writes a HabitDetail into ContentValues keyed by HabitDetailSchema column names;
 * HabitEntityMapper reads the same columns back by name.
 */
package com.nhn.android.calendar.core.mobile.database.habit

import android.content.ContentValues
import com.nhn.android.calendar.core.common.support.extension.toInt
import com.nhn.android.calendar.core.datetime.extension.formatDefault
import com.nhn.android.calendar.core.mobile.model.habit.HabitDetail

internal fun HabitDetail.toContentValues() = ContentValues().apply {
    put(HabitDetailSchema.Column.EVENT_ID.columnName, eventId)
    put(HabitDetailSchema.Column.EX_DATE.columnName, exDate.formatDefault())
    // Completion is stored as an integer, and the date as formatDefault text.
    put(HabitDetailSchema.Column.COMPLETE_YN.columnName, isComplete.toInt())
    put(HabitDetailSchema.Column.UID.columnName, uId)
}
