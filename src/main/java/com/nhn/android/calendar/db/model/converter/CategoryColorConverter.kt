/*
 * Maps one cursor row of the categoryColor table to a CategoryColor, passing all three values
 * through its constructor.
 */
package com.nhn.android.calendar.db.model.converter

import android.database.Cursor
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.db.schema.CategoryColorSchema

internal class CategoryColorConverter : Converter<CategoryColor> {

    /**
     * Indices come from CategoryColorSchema.Column ordinals, so column 0 must be the id, 1 the
     * name and 2 the order.
     */
    override fun populate(cursor: Cursor): CategoryColor {
        val colorId = cursor.getInt(CategoryColorSchema.Column.COLOR_ID.ordinal)
        val colorName = cursor.getString(CategoryColorSchema.Column.COLOR_NAME.ordinal)
        val colorOrder = cursor.getInt(CategoryColorSchema.Column.COLOR_ORDER.ordinal)
        return CategoryColor(colorId, colorName, colorOrder)
    }
}
