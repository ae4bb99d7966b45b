/*
 * Defines the repetition table for DatabaseSchema: its name and its columns, each with a name, a
 * type and optional constraint words. The enum order gives the column order returned by columns.
 */
package com.nhn.android.calendar.legacy.model.db.repetition

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

class RepetitionSchema : DatabaseSchema<RepetitionSchema.Column>() {

    override val tableName: String get() = TABLE_NAME

    override val columns: Array<Column> get() = Column.entries.toTypedArray()

    enum class Column(
        val column: String,
        val type: DatabaseSchema.Type,
        private vararg val extra: String,
    ) : DatabaseSchema.ColumnDefinition {
        // Making eventId the primary key allows at most one rule row per event.
        EVENT_ID("eventId", DatabaseSchema.Type.INTEGER, "PRIMARY KEY"),
        RRULE("rrule", DatabaseSchema.Type.TEXT),
        ;

        override val columnName: String get() = column

        override val dataType: DatabaseSchema.Type get() = type

        // The spread makes a new array each time, so callers cannot change the stored extras.
        override val extras: Array<String> get() = arrayOf(*extra)
    }

    companion object {
        const val TABLE_NAME = "repetition"
    }
}
