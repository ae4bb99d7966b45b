/*
 * Moves a widget's skin settings into the widget table. Unlike the other updaters, the widget id
 * comes from the parsed value, not from the key. The key only supplies the widget type, found by
 * matching a provider class name in it.
 */
package com.nhn.android.calendar.db.migration.widget.updater

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.mobile.database.WidgetConfigDbUpdater
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetSchema
import com.nhn.android.calendar.ui.widget.support.SupportWidgetStyle

@StabilityInferred(parameters = 1)
class WidgetSkinDbUpdater : WidgetConfigDbUpdater() {
    override fun getKind(): String {
        return "widget_skin_info_"
    }

    override fun applySetting(db: SQLiteDatabase, key: String, value: String) {
        val skinInfo = SupportWidgetStyle.parseSkinInfo(value)
        // -1 marks a key that names no known widget provider class.
        val widgetType = WidgetConfigKeyParser.parseSkinWidgetType(key) ?: -1
        val values = ContentValues().apply {
            // The row is keyed by the widget id inside the skin info, so a key and value naming
            // different widgets write to the value's widget.
            put(WidgetSchema.Column.WIDGET_ID.columnName, skinInfo.widgetId)
            put(WidgetSchema.Column.SKIN_ID.columnName, skinInfo.skinId)
            put(WidgetSchema.Column.SKIN_ALPHA.columnName, skinInfo.skinAlpha)
            // When no type was found, the column is left out of the values, so saveWidget is not
            // handed any widget type for this row.
            if (widgetType != -1) {
                put(WidgetSchema.Column.WIDGET_TYPE.columnName, widgetType)
            }
        }
        saveWidget(db, values, skinInfo.widgetId)
    }
}
