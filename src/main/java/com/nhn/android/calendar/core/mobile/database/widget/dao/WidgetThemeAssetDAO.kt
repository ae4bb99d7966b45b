/*
 * Persists WidgetThemeAssetEntity rows in the widgetThemeAsset table, grouped by theme id. Assets
 * are added one at a time with a plain insert, read back for one theme or all at once, and removed
 * for a whole theme in one call; nothing here ties them to rows in the widgetTheme table.
 */
package com.nhn.android.calendar.core.mobile.database.widget.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.widget.model.WidgetThemeAssetEntity
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetThemeAssetSchema

class WidgetThemeAssetDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "widgetThemeAsset"

    fun insertThemeAsset(widgetThemeAsset: WidgetThemeAssetEntity): Long = insert(widgetThemeAsset)

    /**
     * A null cursor and an empty result both give an empty list; moveToFirst guards the do-while
     * so nothing is converted from an empty cursor, and use closes the cursor.
     */
    fun findAssetsByThemeId(themeId: String): List<WidgetThemeAssetEntity> = rawQuery(
        sql = "SELECT * FROM ${getTableName()} WHERE ${WidgetThemeAssetSchema.Column.THEME_ID.columnName} = ?",
        selectionArgs = arrayOf(themeId),
    )?.use { cursor ->
        buildList {
            if (cursor.moveToFirst()) {
                do {
                    add(WidgetThemeAssetEntity.converter.convert(cursor))
                } while (cursor.moveToNext())
            }
        }
    } ?: emptyList()

    /**
     * Same read loop as findAssetsByThemeId with no filter, so it loads the whole table.
     */
    fun getAllAssets(): List<WidgetThemeAssetEntity> = rawQuery(
        sql = "SELECT * FROM ${getTableName()}",
        selectionArgs = null,
    )?.use { cursor ->
        buildList {
            if (cursor.moveToFirst()) {
                do {
                    add(WidgetThemeAssetEntity.converter.convert(cursor))
                } while (cursor.moveToNext())
            }
        }
    } ?: emptyList()

    fun deleteByThemeId(themeId: String): Int = deleteRows(
        selection = "${WidgetThemeAssetSchema.Column.THEME_ID.columnName} = ?",
        selectionArgs = arrayOf(themeId),
    )
}
