/*
 * Maps one widget theme asset row between an entity and the database. toContentValues writes
 * themeId, the position id (through key), kind and value under WidgetThemeAssetSchema column
 * names. The companion converter rebuilds an entity by reading those same four columns from a
 * cursor. Because both directions use the same four columns, an entity that is written and read
 * back should compare equal as a data class, as long as the stored strings come back unchanged.
 */
package com.nhn.android.calendar.core.mobile.database.widget.model

import android.content.ContentValues
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.ThemeAssetEntry
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetThemeAssetSchema
import com.nhn.android.calendar.legacy.model.db.DataModel

data class WidgetThemeAssetEntity(
    val themeId: String,
    override val positionId: String,
    override val kind: String,
    override val value: String,
) : DataModel, ThemeAssetEntry {

    /**
     * key is the position id, and toContentValues writes key into POSITION_ID.
     * Changing this getter changes the stored column too.
     */
    val key: String
        get() = positionId

    override fun toContentValues() = ContentValues().apply {
        put(WidgetThemeAssetSchema.Column.THEME_ID.columnName, themeId)
        put(WidgetThemeAssetSchema.Column.POSITION_ID.columnName, key)
        put(WidgetThemeAssetSchema.Column.KIND.columnName, kind)
        put(WidgetThemeAssetSchema.Column.VALUE.columnName, value)
    }

    companion object {
        /**
         * The !! throws NullPointerException when the cursor is null. The reads after it rely on
         * that smart cast, so the assertion has to stay on the first read.
         */
        private val CONVERTER: Converter<WidgetThemeAssetEntity> = Converter { cursor ->
            WidgetThemeAssetEntity(
                themeId = cursor!!.readStringByColumn(WidgetThemeAssetSchema.Column.THEME_ID.columnName),
                positionId = cursor.readStringByColumn(WidgetThemeAssetSchema.Column.POSITION_ID.columnName),
                kind = cursor.readStringByColumn(WidgetThemeAssetSchema.Column.KIND.columnName),
                value = cursor.readStringByColumn(WidgetThemeAssetSchema.Column.VALUE.columnName),
            )
        }

        /**
         * Returns the single shared CONVERTER instance, so every caller gets the same object
         * rather than a new lambda.
         */
        val converter: Converter<WidgetThemeAssetEntity>
            get() = CONVERTER

    }
}
