/*
 * Defines the subject table. Each subject has an auto-incremented id and belongs to a calendar
 * through calendarId, with an iCal id and an optional teacher.
 */
package com.nhn.android.calendar.db.schema

internal class SubjectSchema : DatabaseSchema<SubjectSchema.Column>() {

    companion object {
        const val TABLE_NAME = "subject"
    }

    override fun getTableName(): String {
        return TABLE_NAME
    }

    override fun getColumns(): Array<Column> {
        return Column.values()
    }

    enum class Column(
            val column: String,
            val type: Type,
            private vararg val extra: String
    ) : ColumnDefinition {
        /**
         * subjectId is the only generated value. calendarId and iCalId must be supplied on every
         * insert because they are NOT NULL without a default.
         */
        SUBJECT_ID("subjectId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT", "NOT NULL"),
        CALENDAR_ID("calendarId", Type.INTEGER, "NOT NULL"),
        ICAL_ID("iCalId", Type.TEXT, "NOT NULL"),
        TEACHER("teacher", Type.TEXT);

        override fun getColumnName(): String {
            return column
        }

        override fun getDataType(): Type {
            return type
        }

        override fun getExtras(): Array<out String> {
            return extra
        }
    }
}
