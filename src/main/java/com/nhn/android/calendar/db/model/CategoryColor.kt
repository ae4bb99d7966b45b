/*
 * Represents a category color both as a sync model and as a database row. Its display color is not
 * stored; it is resolved from the current app theme by colorId.
 */
package com.nhn.android.calendar.db.model

import android.content.ContentValues

import androidx.annotation.ColorInt

import com.nhn.android.calendar.db.schema.CategoryColorSchema
import com.nhn.android.calendar.model.type.SyncModelType
import com.nhn.android.calendar.support.theme.AppThemeColorSupport

data class CategoryColor(
    val colorId: Int = 0,
    var colorName: String = "",
    var colorOrder: Int = 99
) : SyncModel(
    SyncModelType.CATEGORY_COLOR
), DataModel {

    @ColorInt
    fun getThemeColor(): Int {
        return AppThemeColorSupport.getInstance().getColor(colorId)
    }

    /**
     * The result comes from CategoryColorType.isInvalid, so any id that check flags counts as a
     * system color.
     */
    val isSystemColor: Boolean
        get() = CategoryColorType.isInvalid(colorId)

    /**
     * Only id, name and order are written; the theme color is never persisted.
     */
    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(CategoryColorSchema.Column.COLOR_ID.columnName, colorId)
            put(CategoryColorSchema.Column.COLOR_NAME.columnName, colorName)
            put(CategoryColorSchema.Column.COLOR_ORDER.columnName, colorOrder)
        }
    }
}
