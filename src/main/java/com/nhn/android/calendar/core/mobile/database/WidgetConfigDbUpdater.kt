/*
 * Writes widget settings into the widget table, keyed by widget id, and lets each subclass decide
 * which setting keys it handles. A caller can test a key with matchesKeyPrefix against the
 * subclass's getKind and then pass it to applySetting. The subclass stores rows through
 * saveWidget, which checks whether the id exists and then inserts or updates. EMPTY is an instance
 * whose applySetting does nothing.
 */
package com.nhn.android.calendar.core.mobile.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetSchema

abstract class WidgetConfigDbUpdater {

    abstract fun getKind(): String

    abstract fun applySetting(db: SQLiteDatabase, key: String, value: String)

    fun insertWidget(db: SQLiteDatabase, values: ContentValues) {
        db.insert(
            "widget",
            null,
            values
        )
    }

    fun updateWidget(db: SQLiteDatabase, values: ContentValues, widgetId: Int) {
        db.update(
            "widget",
            values,
            "${WidgetSchema.Column.WIDGET_ID.columnName} = ?",
            arrayOf(widgetId.toString())
        )
    }

    /**
     * The insert path writes values exactly as given, and widgetId is used only in the lookup and
     * the update's where clause, so values must carry the widget id column for a new row to be
     * found later.
     */
    fun saveWidget(db: SQLiteDatabase, values: ContentValues, widgetId: Int) {
        if (isWidgetMissing(db, widgetId)) {
            insertWidget(db, values)
        } else {
            updateWidget(db, values, widgetId)
        }
    }

    private fun isWidgetMissing(db: SQLiteDatabase, widgetId: Int): Boolean {
        return queryWidget(db, widgetId).use { !it.moveToFirst() }
    }

    private fun queryWidget(db: SQLiteDatabase, widgetId: Int): Cursor {
        return db.query(
            "widget",
            null,
            "${WidgetSchema.Column.WIDGET_ID.columnName} = ?",
            arrayOf(widgetId.toString()),
            null,
            null,
            null
        )
    }

    /**
     * A subclass whose kind is X matches every key that starts with X, including X itself.
     */
    fun matchesKeyPrefix(key: String): Boolean = key.startsWith(getKind())

    fun Boolean.toInt(): Int {
        return if (this) 1 else 0
    }

    companion object {
        val EMPTY: WidgetConfigDbUpdater = object : WidgetConfigDbUpdater() {
            override fun getKind(): String = "EMPTY"
            override fun applySetting(db: SQLiteDatabase, key: String, value: String) {}
        }
    }
}
