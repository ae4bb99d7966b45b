/*
 * Maps the cursor's current row to a CategoryColorEntity by reading id, name and order. It does
 * not move the cursor, so the caller must first position it on a row.
 */
package com.nhn.android.calendar.core.mobile.database.color.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.color.model.model.CategoryColorEntity
import com.nhn.android.calendar.core.mobile.database.color.schema.CategoryColorSchema

class CategoryColorConverter : Converter<CategoryColorEntity> {
    override fun convert(cursor: Cursor): CategoryColorEntity {
        // Columns are read by enum ordinal, not by name, so the selected columns must follow
        // CategoryColorSchema.Column's declared order.
        val colorId = cursor.getInt(CategoryColorSchema.Column.COLOR_ID.ordinal)
        val colorName = cursor.getString(CategoryColorSchema.Column.COLOR_NAME.ordinal)
        val colorOrder = cursor.getInt(CategoryColorSchema.Column.COLOR_ORDER.ordinal)
        return CategoryColorEntity(colorId, colorName, colorOrder)
    }
}
