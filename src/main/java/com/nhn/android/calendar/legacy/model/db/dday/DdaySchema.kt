/*
 * Column lists the name, SQL type and constraint words of each column. columns returns them in
 * declaration order, ddayId first, beside the fixed table name.
 */
package com.nhn.android.calendar.legacy.model.db.dday

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

/**
 * D-day marks: at most one per event, since eventId is unique.
 */
class DdaySchema : DatabaseSchema<DdaySchema.Column>() {

    enum class Column(
        val column: String,
        val type: Type,
        vararg extra: String
    ) : ColumnDefinition {
        /**
         * In SQLite, AUTOINCREMENT keeps ids of deleted rows from being handed out again.
         */
        DDAY_ID("ddayId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT"),
        /**
         * A second row with the same eventId violates UNIQUE.
         */
        EVENT_ID("eventId", Type.INTEGER, "UNIQUE", "NOT NULL");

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
        return Column.entries.toTypedArray()
    }

    companion object {
        const val TABLE_NAME = "dday"
    }
}
