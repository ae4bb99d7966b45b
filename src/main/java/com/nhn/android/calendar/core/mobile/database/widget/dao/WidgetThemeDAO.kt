/*
 * Keeps widget theme records in the widgetTheme table, looked up by theme id. Inserts go through
 * insertWithOnConflict instead of the plain insert used for assets. Reads return one theme or the
 * full list, and observeThemes wraps that full read in a Flow.
 */
package com.nhn.android.calendar.core.mobile.database.widget.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.widget.model.WidgetThemeEntity
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetThemeSchema

import kotlinx.coroutines.flow.Flow

class WidgetThemeDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "widgetTheme"

    fun insertTheme(widgetTheme: WidgetThemeEntity): Long = insertWithOnConflict(widgetTheme)

    /**
     * Only the first matching row is converted; the result is null when the cursor is null or
     * empty.
     */
    fun findThemeById(themeId: String): WidgetThemeEntity? = rawQuery(
        sql = "SELECT * FROM ${getTableName()} WHERE ${WidgetThemeSchema.Column.THEME_ID.columnName} = ?",
        selectionArgs = arrayOf(themeId),
    )?.use { cursor ->
        cursor.takeIf { it.moveToFirst() }?.let { WidgetThemeEntity.converter.convert(it) }
    }

    fun getAllThemes(): List<WidgetThemeEntity> = rawQuery(
        sql = "SELECT * FROM ${getTableName()}",
        selectionArgs = null,
    )?.use { cursor ->
        buildList {
            if (cursor.moveToFirst()) {
                do {
                    add(WidgetThemeEntity.converter.convert(cursor))
                } while (cursor.moveToNext())
            }
        }
    } ?: emptyList()

    /**
     * Every list the flow yields comes from getAllThemes, so it is empty, not null, when the query
     * returns no cursor.
     */
    fun observeThemes(): Flow<List<WidgetThemeEntity>> = createFlow { getAllThemes() }

    fun deleteByThemeId(themeId: String): Int = deleteRows(
        selection = "${WidgetThemeSchema.Column.THEME_ID.columnName} = ?",
        selectionArgs = arrayOf(themeId),
    )
}
