/*
 * Holds one theme asset row and turns it into ContentValues keyed by ThemeAssetSchema column names
 * for writing. themeId is its own field, while positionId, kind and value fulfil the
 * ThemeAssetEntry contract.
 */
package com.nhn.android.calendar.core.mobile.database.theme.model

import android.content.ContentValues

import com.nhn.android.calendar.core.mobile.database.ThemeAssetEntry
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeAssetSchema
import com.nhn.android.calendar.legacy.model.db.DataModel

data class ThemeAssetEntity(
        val themeId: String,
        override val positionId: String,
        override val kind: String,
        override val value: String,
) : DataModel, ThemeAssetEntry {

    /**
     * Each of the four properties maps to one column, and all are non-null Strings, so no column
     * is written as NULL.
     */
    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(ThemeAssetSchema.Column.THEME_ID.columnName, themeId)
            put(ThemeAssetSchema.Column.POSITION_ID.columnName, positionId)
            put(ThemeAssetSchema.Column.KIND.columnName, kind)
            put(ThemeAssetSchema.Column.VALUE.columnName, value)
        }
    }
}
