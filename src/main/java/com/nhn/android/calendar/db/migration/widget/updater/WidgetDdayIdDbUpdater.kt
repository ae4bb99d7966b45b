/*
 * Moves a D-day widget's schedule id preference into that widget's row in the widget table.
 */
package com.nhn.android.calendar.db.migration.widget.updater

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.mobile.database.WidgetConfigDbUpdater
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetSchema

@StabilityInferred(parameters = 1)
class WidgetDdayIdDbUpdater : WidgetConfigDbUpdater() {
    override fun getKind(): String {
        return "widget_dday_scheduleId_"
    }

    override fun applySetting(db: SQLiteDatabase, key: String, value: String) {
        // For example, "widget_dday_scheduleId_3" gives widget 3.
        val widgetId = WidgetConfigKeyParser.parseWidgetId(key)
        val values = ContentValues().apply {
            put(WidgetSchema.Column.WIDGET_ID.columnName, widgetId)
            // The schedule id is kept as the preference text, with no numeric parsing.
            put(WidgetSchema.Column.SCHEDULE_ID.columnName, value)
        }
        saveWidget(db, values, widgetId)
    }
}
