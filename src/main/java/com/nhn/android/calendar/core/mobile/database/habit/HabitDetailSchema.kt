/*
 * Declares the habitDetail table as an enum of columns, each with a name, a SQLite type and extra
 * clauses. The columns getter hands them out in declaration order.
 */
package com.nhn.android.calendar.core.mobile.database.habit

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

/**
 * Completed days of a habit: one row per event and date.
 */
class HabitDetailSchema : DatabaseSchema<HabitDetailSchema.Column>() {

    enum class Column(
        val column: String,
        val type: Type,
        vararg extra: String
    ) : ColumnDefinition {
        EVENT_ID("eventId", Type.INTEGER, "NOT NULL"),
        EX_DATE("exDate", Type.TEXT, "NOT NULL"),
        /**
         * A row inserted without completeYn gets 0, and uid has no clause, so it may stay null.
         */
        COMPLETE_YN("completeYn", Type.INTEGER, "DEFAULT 0"),
        UID("uid", Type.TEXT);

        /**
         * init copies the vararg into this private field, and extras spreads it into a new array
         * on every call, so changing a returned array leaves the stored clauses as they are.
         */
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
        const val TABLE_NAME = "habitDetail"
    }
}
