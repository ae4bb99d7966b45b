/*
 * Holds one subject linked to a calendar and turns its calendar id, iCal id and teacher into
 * ContentValues for a database write.
 */
package com.nhn.android.calendar.legacy.model.db.subject

import android.content.ContentValues

import com.nhn.android.calendar.legacy.model.db.DataModel

class Subject(
    var subjectId: Long = UNSET_ID,
    var calendarId: Long = UNSET_ID,
    var iCalId: String = "",
    var teacher: String = ""
) : DataModel {

    /**
     * subjectId is not put, so only the other three columns are written, and an unset calendarId
     * goes in as -1.
     */
    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(SubjectSchema.Column.CALENDAR_ID.columnName, calendarId)
            put(SubjectSchema.Column.ICAL_ID.columnName, iCalId)
            put(SubjectSchema.Column.TEACHER.columnName, teacher)
        }
    }

    companion object {
        const val UNSET_ID: Long = -1L
    }
}
