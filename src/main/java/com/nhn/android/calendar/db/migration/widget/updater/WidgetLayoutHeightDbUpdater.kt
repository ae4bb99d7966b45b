/*
 * Moves a widget's stored layout height preference into that widget's row in the widget table.
 */
package com.nhn.android.calendar.db.migration.widget.updater

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.mobile.database.WidgetConfigDbUpdater
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetSchema

@StabilityInferred(parameters = 1)
class WidgetLayoutHeightDbUpdater : WidgetConfigDbUpdater() {
    override fun getKind(): String {
        return "widget_layout_height_widgetId_"
    }

    override fun applySetting(db: SQLiteDatabase, key: String, value: String) {
        // For example, "widget_layout_height_widgetId_4" gives widget 4.
        val widgetId = WidgetConfigKeyParser.parseWidgetId(key)
        val values = ContentValues().apply {
            put(WidgetSchema.Column.WIDGET_ID.columnName, widgetId)
            // The height is stored as the preference text, with no conversion to a number.
            put(WidgetSchema.Column.LAYOUT_HEIGHT.columnName, value)
        }
        saveWidget(db, values, widgetId)
    }
}
