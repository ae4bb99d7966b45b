/*
 * Defines the categoryColorChange table, one row per category color id with an integer status and
 * two timestamps.
 */
package com.nhn.android.calendar.core.mobile.database.color.schema

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

class CategoryColorChangeSchema : DatabaseSchema<CategoryColorChangeSchema.Column>() {

    companion object {
        const val TABLE_NAME = "categoryColorChange"
    }

    public override val tableName: String get() {
        return TABLE_NAME
    }

    public override val columns: Array<Column> get() {
        return Column.values()
    }

    enum class Column(
        val column: String,
        val type: Type,
        private vararg val extra: String
    ) : ColumnDefinition {
        COLOR_ID("categoryColorId", Type.INTEGER, "PRIMARY KEY"),
        CHANGE_STATUS("status", Type.INTEGER),
        /**
         * SQLite fills CURRENT_TIMESTAMP as UTC text of the form YYYY-MM-DD HH:MM:SS only on
         * insert, so an update must set modifyDatetime itself.
         */
        REGISTER_DATETIME("registerDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP"),
        MODIFY_DATETIME("modifyDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP");

        override val columnName: String get() {
            return column
        }

        override val dataType: Type get() {
            return type
        }

        /**
         * Returns a new array each time, so callers can't change the constraints stored in the
         * enum.
         */
        override val extras: Array<String> get() {
            return arrayOf(*extra)
        }
    }
}
