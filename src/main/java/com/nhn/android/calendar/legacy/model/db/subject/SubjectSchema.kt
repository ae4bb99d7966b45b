/*
 * Column gives each column's name, SQL type and constraint words. columns returns every entry in
 * declaration order, starting with subjectId, and tableName returns the fixed table name.
 */
package com.nhn.android.calendar.legacy.model.db.subject

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

/**
 * Timetable subjects, each belonging to a timetable calendar.
 */
class SubjectSchema : DatabaseSchema<SubjectSchema.Column>() {

    enum class Column(
        val column: String,
        val type: Type,
        vararg extra: String
    ) : ColumnDefinition {
        SUBJECT_ID("subjectId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT", "NOT NULL"),
        CALENDAR_ID("calendarId", Type.INTEGER, "NOT NULL"),
        ICAL_ID("iCalId", Type.TEXT, "NOT NULL"),
        /**
         * With no constraint words, extras is an empty array and teacher may be null.
         */
        TEACHER("teacher", Type.TEXT);

        private val extra: Array<out String>

        init {
            this.extra = extra
        }

        override val columnName: String get() = column
        override val dataType: Type get() = type
        override val extras: Array<String> get() = arrayOf(*extra)
    }

    override val tableName: String get() {
        return TABLE_NAME
    }

    override val columns: Array<Column> get() {
        // entries follows declaration order, and a new array is built on each read.
        return Column.entries.toTypedArray()
    }

    companion object {
        const val TABLE_NAME = "subject"
    }
}
