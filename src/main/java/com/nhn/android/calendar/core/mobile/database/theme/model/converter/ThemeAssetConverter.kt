/*
 * Maps the current row of a theme-asset cursor into a ThemeAssetEntity, reading theme id, position
 * id, kind and value as plain strings.
 */
package com.nhn.android.calendar.core.mobile.database.theme.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.theme.model.ThemeAssetEntity
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeAssetSchema

internal class ThemeAssetConverter : Converter<ThemeAssetEntity> {
    override fun convert(cursor: Cursor): ThemeAssetEntity {
        // Columns are read by enum ordinal, so the cursor's columns must follow
        // ThemeAssetSchema.Column's declaration order; a different projection or order shifts
        // every field into the wrong property.
        val themeId = cursor.getString(ThemeAssetSchema.Column.THEME_ID.ordinal)
        val positionId = cursor.getString(ThemeAssetSchema.Column.POSITION_ID.ordinal)
        val kind = cursor.getString(ThemeAssetSchema.Column.KIND.ordinal)
        val value = cursor.getString(ThemeAssetSchema.Column.VALUE.ordinal)
        return ThemeAssetEntity(
            themeId = themeId,
            positionId = positionId,
            kind = kind,
            value = value,
        )
    }
}
