/*
 * Describes the widget theme selection table to the DatabaseSchema base. Each Column entry carries
 * its name, SQL type and extra constraint words, which the overrides expose through
 * ColumnDefinition. columns returns the entries in declaration order, widgetId first.
 */
package com.nhn.android.calendar.core.mobile.database.widget.schema

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

class WidgetThemeSelectionSchema : DatabaseSchema<WidgetThemeSelectionSchema.Column>() {

    enum class Column(
        val column: String,
        val type: Type,
        vararg extra: String
    ): ColumnDefinition {
        WIDGET_ID("widgetId", Type.INTEGER, "PRIMARY KEY", "NOT NULL"),
        THEME_UUID("themeUuid", Type.TEXT, "DEFAULT ''");

        private val extra: Array<out String>

        init {
            this.extra = extra
        }

        override val columnName: String get() = column
        override val dataType: Type get() = type
        /**
         * Builds a new Array<String> on each access, because the stored vararg is typed Array<out
         * String>.
         */
        override val extras: Array<String> get() = arrayOf(*extra)
    }

    override val tableName: String get() {
        return TABLE_NAME
    }

    override val columns: Array<Column> get() {
        return Column.entries.toTypedArray()
    }

    companion object{
        const val TABLE_NAME = "widgetThemeSelection"
    }
}
