/*
 * Maps one widget-to-theme pairing between a Kotlin value and a table row. toContentValues writes
 * both fields under the schema's column names for an insert or update, and the companion converter
 * rebuilds an instance from a cursor on a row. Both directions take their names from
 * WidgetThemeSelectionSchema.Column, so a renamed column changes reads and writes together.
 */
package com.nhn.android.calendar.core.mobile.database.widget.model

import android.content.ContentValues
import android.database.Cursor
import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetThemeSelectionSchema
import com.nhn.android.calendar.legacy.model.db.DataModel

data class WidgetThemeSelection(
    val appWidgetId: Int,
    val themeUuid: String
) : DataModel {
    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(WidgetThemeSelectionSchema.Column.WIDGET_ID.columnName, appWidgetId)
            put(WidgetThemeSelectionSchema.Column.THEME_UUID.columnName, themeUuid)
        }
    }

    companion object {
        const val EMPTY = ""

        /**
         * The cursor is forced non-null with !!, so a null cursor throws NullPointerException
         * instead of giving a value.
         */
        val converter = Converter<WidgetThemeSelection> { cursor -> fromCursor(cursor!!) }

        private fun fromCursor(cursor: Cursor): WidgetThemeSelection {
            return WidgetThemeSelection(
                cursor.readIntByColumn(WidgetThemeSelectionSchema.Column.WIDGET_ID.columnName),
                cursor.readStringByColumn(WidgetThemeSelectionSchema.Column.THEME_UUID.columnName)
            )
        }
    }
}
