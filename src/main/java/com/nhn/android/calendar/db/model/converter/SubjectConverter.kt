/*
 * Builds a Subject from one row of the subject table, taking column positions from
 * SubjectSchema.Column ordinals.
 */
package com.nhn.android.calendar.db.model.converter

import android.database.Cursor
import com.nhn.android.calendar.db.model.Subject
import com.nhn.android.calendar.db.schema.SubjectSchema

internal class SubjectConverter : Converter<Subject> {

    override fun populate(cursor: Cursor): Subject {
        // Both ids are INTEGER columns read as Long. iCalId and teacher are TEXT, and teacher,
        // unlike iCalId, has no NOT NULL constraint.
        val subjectId = cursor.getLong(SubjectSchema.Column.SUBJECT_ID.ordinal)
        val calendarId = cursor.getLong(SubjectSchema.Column.CALENDAR_ID.ordinal)
        val iCalId = cursor.getString(SubjectSchema.Column.ICAL_ID.ordinal)
        val teacher = cursor.getString(SubjectSchema.Column.TEACHER.ordinal)

        return Subject(subjectId, calendarId, iCalId, teacher)
    }
}
