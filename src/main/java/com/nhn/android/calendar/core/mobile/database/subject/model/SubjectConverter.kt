/*
 * Turns the current row of a subject query cursor into a Subject, reading its four columns by
 * position.
 */
package com.nhn.android.calendar.core.mobile.database.subject.model

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.legacy.model.db.subject.Subject
import com.nhn.android.calendar.legacy.model.db.subject.SubjectSchema

class SubjectConverter : Converter<Subject> {
    override fun convert(cursor: Cursor): Subject {
        // Columns are read by each SubjectSchema.Column ordinal rather than by name, so the
        // query's projection must list columns in enum declaration order; reordering either one
        // silently reads the wrong column.
        val subjectId = cursor.getLong(SubjectSchema.Column.SUBJECT_ID.ordinal)
        val calendarId = cursor.getLong(SubjectSchema.Column.CALENDAR_ID.ordinal)
        val icalId = cursor.getString(SubjectSchema.Column.ICAL_ID.ordinal)
        val teacher = cursor.getString(SubjectSchema.Column.TEACHER.ordinal)

        return Subject(subjectId, calendarId, icalId, teacher)
    }
}
