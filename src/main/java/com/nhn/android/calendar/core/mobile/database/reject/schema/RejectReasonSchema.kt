/*
 * Declares the rejectReason table: an integer primary key eventId and a text reason. The table
 * name is a constant that RejectReasonDAO uses too.
 */
package com.nhn.android.calendar.core.mobile.database.reject.schema

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

class RejectReasonSchema : DatabaseSchema<RejectReasonSchema.Column>() {
    enum class Column(
        private val column: String,
        private val type: DatabaseSchema.Type,
        private vararg val extra: String,
    ) : DatabaseSchema.ColumnDefinition {

        EVENT_ID("eventId", DatabaseSchema.Type.INTEGER, "PRIMARY KEY"),
        REASON("reason", DatabaseSchema.Type.TEXT);

        override val columnName: String get() {
            return column
        }

        override val dataType: DatabaseSchema.Type get() {
            return type
        }

        /**
         * Returns a fresh copy of the vararg array on each call, so callers cannot change the
         * constraint text held by the enum constant.
         */
        override val extras: Array<String> get() {
            return arrayOf(*extra)
        }
    }

    override val tableName: String get() {
        return TABLE_NAME
    }

    /**
     * Columns come back in declaration order, with EVENT_ID first.
     */
    override val columns: Array<Column> get() {
        return Column.values()
    }

    companion object {
        const val TABLE_NAME: String = "rejectReason"
    }
}
