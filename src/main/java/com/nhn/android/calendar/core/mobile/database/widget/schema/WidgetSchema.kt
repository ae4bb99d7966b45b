/*
 * Declares the widget table, one row per widget id. Each row holds the widget's type, skin, layout
 * size, what it shows and its display options. Most settings carry a default of 0, -1 or 100, so a
 * row inserted with only some columns still has a value in each of those.
 */
package com.nhn.android.calendar.core.mobile.database.widget.schema

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

class WidgetSchema : DatabaseSchema<WidgetSchema.Column>() {

    companion object {
        const val TABLE_NAME = "widget"

        /**
         * Rows inserted without this column get -1, the same value as the DAO's UNSET_WIDGET_ID.
         */
        private const val DEFAULT_ID_CLAUSE = "DEFAULT -1"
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
            vararg val extra: String
    ) : ColumnDefinition {
        /**
         * AUTOINCREMENT keeps a deleted widget's id from being handed to a new row.
         */
        WIDGET_ID("widgetId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT", "NOT NULL"),
        /**
         * widgetType writes its -1 default out as a literal, while the id-like columns below share
         * DEFAULT_ID_CLAUSE. Both give the same SQL clause.
         */
        WIDGET_TYPE("widgetType", Type.INTEGER, "DEFAULT -1"),
        SKIN_ID("skinId", Type.INTEGER, "DEFAULT 0"),
        /**
         * skinAlpha starts at 100, while the other numeric widget settings start at 0.
         */
        SKIN_ALPHA("skinAlpha", Type.INTEGER, "DEFAULT 100"),
        LAYOUT_WIDTH("layoutWidth", Type.INTEGER, "DEFAULT 0"),
        LAYOUT_HEIGHT("layoutHeight", Type.INTEGER, "DEFAULT 0"),
        CALENDAR_ID("calendarId", Type.TEXT, DEFAULT_ID_CLAUSE),
        CALENDAR_TYPE("calendarType", Type.INTEGER, DEFAULT_ID_CLAUSE),
        /**
         * imageFileName and calendarViewType have no default and stay null until they are written.
         */
        IMAGE_FILE_NAME("imageFileName", Type.TEXT),
        SCHEDULE_ID("scheduleId", Type.INTEGER, DEFAULT_ID_CLAUSE),
        DDAY_MODE("ddayMode", Type.INTEGER, "DEFAULT 0"),
        FONT_SIZE("fontSize", Type.INTEGER, "DEFAULT 0"),
        TODO_COMPLETE_FILTER("todoCompleteFilter", Type.TEXT, DEFAULT_ID_CLAUSE),
        CALENDAR_VIEW_TYPE("calendarViewType", Type.TEXT);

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
