/*
 * Describes the widgetThemeAsset table to the DatabaseSchema base. The Column enum holds each
 * column's name, SQL type and extra clauses, and the schema hands back the table name and all enum
 * entries as its columns.
 */
package com.nhn.android.calendar.core.mobile.database.widget.schema

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

/**
 * Assets of a widget theme, keyed by themeId and positionId.
 */
class WidgetThemeAssetSchema : DatabaseSchema<WidgetThemeAssetSchema.Column>() {

    enum class Column(
        val column: String,
        val type: Type,
        vararg extra: String
    ) : ColumnDefinition {
        /**
         * Both key columns are NOT NULL. kind and value carry no extras, so they may hold null.
         */
        THEME_ID("themeId", Type.TEXT, "NOT NULL"),
        POSITION_ID("positionId", Type.TEXT, "NOT NULL"),
        KIND("kind", Type.TEXT),
        VALUE("value", Type.TEXT);

        private val extra: Array<out String>

        init {
            this.extra = extra
        }

        override val columnName: String get() = column
        override val dataType: Type get() = type
        /**
         * Spreads the stored vararg into a new array on each read, so a caller that edits the
         * result leaves the enum's extras unchanged.
         */
        override val extras: Array<String> get() = arrayOf(*extra)
    }

    override val tableName: String get() {
        return TABLE_NAME
    }

    override val columns: Array<Column> get() {
        // Columns come out in enum declaration order, so reordering the entries reorders the
        // columns given to DatabaseSchema.
        return Column.entries.toTypedArray()
    }

    companion object {
        const val TABLE_NAME = "widgetThemeAsset"
    }
}
