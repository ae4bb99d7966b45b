package com.nhn.android.calendar.db.schema

/**
 * Shared default for columns whose unset value is -1. WIDGET_TYPE spells out the same text
 * directly.
 */
private const val defaultNegativeOne = "DEFAULT -1"

internal class WidgetSchema : DatabaseSchema<WidgetSchema.Column>() {

    companion object {
        const val TABLE_NAME = "widget"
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
            vararg val extra: String
    ) : ColumnDefinition {
        /**
         * widgetId is generated by SQLite when omitted, and every other column except
         * imageFileName has a default. An insert with no values therefore yields, for example,
         * skinAlpha 100, layoutWidth 0 and calendarId -1.
         */
        WIDGET_ID("widgetId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT", "NOT NULL"),
        WIDGET_TYPE("widgetType", Type.INTEGER, "DEFAULT -1"),
        SKIN_ID("skinId", Type.INTEGER, "DEFAULT 0"),
        SKIN_ALPHA("skinAlpha", Type.INTEGER, "DEFAULT 100"),
        LAYOUT_WIDTH("layoutWidth", Type.INTEGER, "DEFAULT 0"),
        LAYOUT_HEIGHT("layoutHeight", Type.INTEGER, "DEFAULT 0"),
        CALENDAR_ID("calendarId", Type.TEXT, defaultNegativeOne),
        CALENDAR_TYPE("calendarType", Type.INTEGER, defaultNegativeOne),
        IMAGE_FILE_NAME("imageFileName", Type.TEXT),
        SCHEDULE_ID("scheduleId", Type.INTEGER, defaultNegativeOne),
        DDAY_MODE("ddayMode", Type.INTEGER, "DEFAULT 0"),
        FONT_SIZE("fontSize", Type.INTEGER, "DEFAULT 0"),
        TODO_COMPLETE_FILTER("todoCompleteFilter", Type.TEXT, defaultNegativeOne);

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
