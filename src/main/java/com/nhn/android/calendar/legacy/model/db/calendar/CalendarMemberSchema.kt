/*
 * Column carries each column's name, SQL type and constraint words. columns hands DatabaseSchema
 * every Column in declaration order, together with the fixed table name.
 */
package com.nhn.android.calendar.legacy.model.db.calendar

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

/**
 * Members of a shared calendar and their access role, one row per calendar and email.
 */
class CalendarMemberSchema : DatabaseSchema<CalendarMemberSchema.Column>() {

    enum class Column(
        val column: String,
        val type: Type,
        vararg extra: String
    ) : ColumnDefinition {
        CALENDAR_ID("calendarId", Type.INTEGER, "NOT NULL"),
        EMAIL("email", Type.TEXT, "NOT NULL"),
        /**
         * With no constraint words, extras is empty and the column accepts null.
         */
        ACL_ROLE("aclRole", Type.INTEGER);

        private val extra: Array<out String>

        init {
            this.extra = extra
        }

        override val columnName: String get() = column
        override val dataType: Type get() = type
        /**
         * The spread copies into a new Array<String> on each read, so callers cannot alter the
         * stored words.
         */
        override val extras: Array<String> get() = arrayOf(*extra)
    }

    override val tableName: String get() {
        return TABLE_NAME
    }

    override val columns: Array<Column> get() {
        return Column.entries.toTypedArray()
    }

    companion object {
        const val TABLE_NAME = "calendarMember"
    }
}
