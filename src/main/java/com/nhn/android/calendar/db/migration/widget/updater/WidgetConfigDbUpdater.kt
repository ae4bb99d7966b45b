/*
 * Base for widget-settings migration steps. A subclass claims the keys that start with its prefix
 * and turns each key/value into writes on the widget table. Those writes go through saveWidget,
 * which first looks the row up by widget id and then inserts or updates it. The companion shares
 * one no-op updater whose applyValue does nothing.
 */
package com.nhn.android.calendar.db.migration.widget.updater

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.nhn.android.calendar.db.schema.WidgetSchema

abstract class WidgetConfigDbUpdater {

    abstract val prefix: String

    abstract fun applyValue(db: SQLiteDatabase, key: String, value: String)

    /**
     * The match is case-sensitive and checks only the start, so an empty prefix would match every
     * key.
     */
    fun startsWithPrefix(key: String) = key.startsWith(prefix)

    private fun queryWidget(db: SQLiteDatabase, widgetId: Int): Cursor {
        return db.query(
            TABLE_NAME,
            null,
            "${WidgetSchema.Column.WIDGET_ID.columnName} = ?",
            arrayOf(widgetId.toString()),
            null,
            null,
            null
        )
    }

    /**
     * The widget counts as missing when the cursor has no first row; use closes the cursor even
     * though the value is returned from inside the block.
     */
    private fun isWidgetMissing(db: SQLiteDatabase, widgetId: Int): Boolean {
        queryWidget(db, widgetId).use { cursor ->
            return !cursor.moveToFirst()
        }
    }

    fun insertWidget(db: SQLiteDatabase, values: ContentValues) {
        db.insert(TABLE_NAME, null, values)
    }

    fun updateWidget(db: SQLiteDatabase, values: ContentValues, widgetId: Int) {
        db.update(
            TABLE_NAME,
            values,
            "${WidgetSchema.Column.WIDGET_ID.columnName} = ?",
            arrayOf(widgetId.toString())
        )
    }

    // Inserts the row when no widget with this id exists yet, otherwise updates it
    fun saveWidget(db: SQLiteDatabase, values: ContentValues, widgetId: Int) {
        if (isWidgetMissing(db, widgetId)) {
            insertWidget(db, values)
        } else {
            updateWidget(db, values, widgetId)
        }
    }

    /**
     * SQLite has no boolean column type, so flags are stored as 1 or 0.
     */
    fun booleanToInt(value: Boolean) = if (value) 1 else 0

    companion object {
        private const val TABLE_NAME = "widget"

        /**
         * A single shared instance; only keys that start with the text EMPTY match it.
         */
        private val emptyUpdater = object : WidgetConfigDbUpdater() {

            override val prefix: String
                get() = "EMPTY"

            override fun applyValue(
                db: SQLiteDatabase,
                key: String,
                value: String
            ) {
            }
        }

        fun getEmptyUpdater(): WidgetConfigDbUpdater = emptyUpdater
    }
}
