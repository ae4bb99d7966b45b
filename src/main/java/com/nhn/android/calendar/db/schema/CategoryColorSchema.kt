/*
 * Defines the categoryColor table, with one row per color holding its id, name and order value.
 * CategoryColorConverter relies on the enum order below.
 */
package com.nhn.android.calendar.db.schema

internal class CategoryColorSchema : DatabaseSchema<CategoryColorSchema.Column>() {

    companion object {
        const val TABLE_NAME = "categoryColor"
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
         * The id is a NOT NULL primary key. Name and order carry no constraint, so they may be
         * null.
         */
        COLOR_ID("categoryColorId", Type.INTEGER, "PRIMARY KEY", "NOT NULL"),
        COLOR_NAME("categoryColorName", Type.TEXT),
        COLOR_ORDER("categoryColorOrder", Type.INTEGER);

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
