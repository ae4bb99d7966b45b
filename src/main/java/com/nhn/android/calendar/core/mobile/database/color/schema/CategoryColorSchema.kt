/*
 * Defines the categoryColor table: an integer color id as primary key, a name and a sort order.
 */
package com.nhn.android.calendar.core.mobile.database.color.schema

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

class CategoryColorSchema : DatabaseSchema<CategoryColorSchema.Column>() {

    companion object {
        const val TABLE_NAME = "categoryColor"
    }

    override val tableName: String get() {
        return TABLE_NAME
    }

    override val columns: Array<Column> get() {
        return Column.values()
    }

    enum class Column(
        val column: String,
        val type: Type,
        private vararg val extra: String
    ) : ColumnDefinition {
        /**
         * As an INTEGER PRIMARY KEY, the id aliases SQLite's rowid, so it is unique and assigned
         * when an insert leaves it out.
         */
        COLOR_ID("categoryColorId", Type.INTEGER, "PRIMARY KEY", "NOT NULL"),
        COLOR_NAME("categoryColorName", Type.TEXT),
        /**
         * Order has no constraint or default, so rows written without it hold null.
         */
        COLOR_ORDER("categoryColorOrder", Type.INTEGER);

        override val columnName: String get() {
            return column
        }

        override val dataType: Type get() {
            return type
        }

        override val extras: Array<String> get() {
            return arrayOf(*extra)
        }
    }
}
