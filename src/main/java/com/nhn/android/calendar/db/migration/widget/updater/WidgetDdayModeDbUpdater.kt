/*
 * Moves a D-day widget's mode flag from preferences into that widget's row in the widget table.
 */
package com.nhn.android.calendar.db.migration.widget.updater

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.mobile.database.WidgetConfigDbUpdater
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetSchema

@StabilityInferred(parameters = 1)
class WidgetDdayModeDbUpdater : WidgetConfigDbUpdater() {
    override fun getKind(): String {
        return "widget_dday_moded_"
    }

    override fun applySetting(db: SQLiteDatabase, key: String, value: String) {
        val widgetId = WidgetConfigKeyParser.parseWidgetId(key)
        val values = ContentValues().apply {
            put(WidgetSchema.Column.WIDGET_ID.columnName, widgetId)
            // toBoolean is true only for "true" ignoring case, so any other text, such as "null"
            // or "1", counts as false before the conversion to Int.
            put(WidgetSchema.Column.DDAY_MODE.columnName, value.toBoolean().toInt())
        }
        saveWidget(db, values, widgetId)
    }
}
