/*
 * Moves a per-widget calendar type preference into that widget's row in the widget table.
 */
package com.nhn.android.calendar.db.migration.widget.updater

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.mobile.database.WidgetConfigDbUpdater
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetSchema

@StabilityInferred(parameters = 1)
class WidgetCalendarTypeDbUpdater : WidgetConfigDbUpdater() {
    override fun getKind(): String {
        return "widget_calendar_type_"
    }

    override fun applySetting(db: SQLiteDatabase, key: String, value: String) {
        // For example, "widget_calendar_type_7" gives widget 7, while a non-numeric last segment
        // makes toInt throw.
        val widgetId = WidgetConfigKeyParser.parseWidgetId(key)
        val values = ContentValues().apply {
            put(WidgetSchema.Column.WIDGET_ID.columnName, widgetId)
            // The value is written as text, without checking it against any known calendar type.
            put(WidgetSchema.Column.CALENDAR_TYPE.columnName, value)
        }
        saveWidget(db, values, widgetId)
    }
}
