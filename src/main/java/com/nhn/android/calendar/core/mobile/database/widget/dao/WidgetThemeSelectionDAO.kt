/*
 * Maps each app widget id to a chosen theme uuid in the widgetThemeSelection table.
 * WidgetDAO.findWidget reads it through getThemeUuid for image calendar widgets, while the
 * uuid-based queries go the other way: which widgets use a theme and which themes are in use at
 * all. deleteSelectionsExcept prunes rows whose widget id is not in a given list.
 */
package com.nhn.android.calendar.core.mobile.database.widget.dao

import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.widget.model.WidgetThemeSelection
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetThemeSelectionSchema

class WidgetThemeSelectionDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "widgetThemeSelection"

    /**
     * With no row for the id this returns "", the same value getDistinctThemeUuids excludes.
     */
    fun getThemeUuid(widgetId: Int): String = findSelection(widgetId)?.themeUuid ?: ""

    /**
     * Adds a row without checking for an existing one, while findSelection reads back only the
     * first row for a widget id.
     */
    fun insertSelection(widgetId: Int, themeUuid: String): Long =
        insert(WidgetThemeSelection(widgetId, themeUuid))

    fun getWidgetIdsByThemeUuid(themeUuid: String): List<Int> = rawQuery(
        sql = "SELECT ${WidgetThemeSelectionSchema.Column.WIDGET_ID.columnName} FROM ${getTableName()} WHERE ${WidgetThemeSelectionSchema.Column.THEME_UUID.columnName} = ?",
        selectionArgs = arrayOf(themeUuid),
    )?.use { cursor ->
        buildList {
            if (cursor.moveToFirst()) {
                do {
                    add(cursor.readIntByColumn(WidgetThemeSelectionSchema.Column.WIDGET_ID.columnName))
                } while (cursor.moveToNext())
            }
        }
    } ?: emptyList()

    /**
     * Each uuid appears once however many widgets share it, and rows holding the empty string are
     * skipped.
     */
    fun getDistinctThemeUuids(): List<String> = rawQuery(
        sql = "SELECT DISTINCT ${WidgetThemeSelectionSchema.Column.THEME_UUID.columnName} FROM ${getTableName()} WHERE ${WidgetThemeSelectionSchema.Column.THEME_UUID.columnName} != ?",
        selectionArgs = arrayOf(""),
    )?.use { cursor ->
        buildList {
            if (cursor.moveToFirst()) {
                do {
                    add(cursor.readStringByColumn(WidgetThemeSelectionSchema.Column.THEME_UUID.columnName))
                } while (cursor.moveToNext())
            }
        }
    } ?: emptyList()

    /**
     * Null when the cursor is null or holds no row; extra rows for the same id are ignored.
     */
    private fun findSelection(widgetId: Int): WidgetThemeSelection? =
        querySelectionCursor(widgetId)?.use { cursor ->
            cursor.takeIf { it.moveToFirst() }?.let { WidgetThemeSelection.converter.convert(it) }
        }

    private fun querySelectionCursor(widgetId: Int) = rawQuery(
        sql = "SELECT * FROM ${getTableName()} WHERE ${WidgetThemeSelectionSchema.Column.WIDGET_ID.columnName} = ?",
        selectionArgs = arrayOf(widgetId.toString()),
    )

    fun deleteByWidgetId(widgetId: Int): Int {
        return deleteRows(
            "widgetId = ?",
            arrayOf(widgetId.toString()),
        )
    }

    /**
     * Keeps rows for the given ids and deletes the rest: [3, 7] builds NOT IN (?,?) on the widget
     * id column with args "3" and "7". An empty list leaves nothing to keep, so every row goes
     * through deleteAll.
     */
    fun deleteSelectionsExcept(appWidgetIds: List<Int>): Int {
        if (appWidgetIds.isEmpty()) {
            return deleteAll()
        }

        val placeholders = appWidgetIds.joinToString(",") { "?" }
        return deleteRows(
            selection = "${WidgetThemeSelectionSchema.Column.WIDGET_ID.columnName} NOT IN ($placeholders)",
            selectionArgs = appWidgetIds.map { it.toString() }.toTypedArray(),
        )
    }
}
