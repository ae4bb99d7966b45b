/*
 * Moves the image file name recorded for a widget into that widget's row in the widget table.
 */
package com.nhn.android.calendar.db.migration.widget.updater

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.mobile.database.WidgetConfigDbUpdater
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetSchema

@StabilityInferred(parameters = 1)
class WidgetFileNameDbUpdater : WidgetConfigDbUpdater() {
    override fun getKind(): String {
        return "widget_filename_widgetId_"
    }

    override fun applySetting(db: SQLiteDatabase, key: String, value: String) {
        // The widget id comes from the key's last segment, e.g. "widget_filename_widgetId_9" gives
        // 9.
        val widgetId = WidgetConfigKeyParser.parseWidgetId(key)
        // The file name is taken as the raw preference text, with no path or extension checks.
        val imageFileName = value
        val values = ContentValues().apply {
            put(WidgetSchema.Column.WIDGET_ID.columnName, widgetId)
            put(WidgetSchema.Column.IMAGE_FILE_NAME.columnName, imageFileName)
        }
        saveWidget(db, values, widgetId)
    }
}
