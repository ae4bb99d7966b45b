/*
 * Describes a subject tied to a calendar by id, with an iCal id and a teacher name, and serializes
 * those to ContentValues.
 */
package com.nhn.android.calendar.db.model

import android.content.ContentValues
import com.nhn.android.calendar.db.schema.SubjectSchema

class Subject(var subjectId: Long = NO_ID, var calendarId: Long = NO_ID, var iCalId: String = "", var teacher: String = "") : DataModel {

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            // subjectId is not among the written columns.
            put(SubjectSchema.Column.CALENDAR_ID.columnName, calendarId)
            put(SubjectSchema.Column.ICAL_ID.columnName, iCalId)
            put(SubjectSchema.Column.TEACHER.columnName, teacher)
        }
    }

    companion object {
        const val NO_ID: Long = -1
    }

}
