/*
 * Moves a timetable widget's calendar id preference into that widget's row and marks the row as a
 * timetable widget.
 */
package com.nhn.android.calendar.db.migration.widget.updater

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.mobile.database.WidgetConfigDbUpdater
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetSchema
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType

@StabilityInferred(parameters = 1)
class WidgetTimetableDbUpdater : WidgetConfigDbUpdater() {
    override fun getKind(): String {
        return "widget_time_table_calendar_"
    }

    override fun applySetting(db: SQLiteDatabase, key: String, value: String) {
        // For example, "widget_time_table_calendar_8" gives widget 8.
        val widgetId = WidgetConfigKeyParser.parseWidgetId(key)
        val values = ContentValues().apply {
            put(WidgetSchema.Column.WIDGET_ID.columnName, widgetId)
            put(WidgetSchema.Column.CALENDAR_ID.columnName, value)
            // The widget type is fixed to TIME_TABLE whatever the value says, because a key of
            // this kind is handled only by this updater.
            put(WidgetSchema.Column.WIDGET_TYPE.columnName, WidgetType.TIME_TABLE.type)
        }
        saveWidget(db, values, widgetId)
    }
}
