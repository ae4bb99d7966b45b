/*
 * Holds one category color row and turns it into ContentValues keyed by CategoryColorSchema column
 * names, the inverse of what CategoryColorConverter reads.
 */
package com.nhn.android.calendar.core.mobile.database.color.model.model

import android.content.ContentValues
import com.nhn.android.calendar.core.mobile.database.color.schema.CategoryColorSchema
import com.nhn.android.calendar.legacy.model.db.DataModel

/**
 * Name and order are var, so they can change in place, while colorId is fixed. Order defaults to
 * 99 when not given and is written as is.
 */
data class CategoryColorEntity(
    val colorId: Int = 0,
    var colorName: String = "",
    var colorOrder: Int = 99,
) : DataModel {

    override fun toContentValues(): ContentValues = ContentValues()
        .apply {
            put(CategoryColorSchema.Column.COLOR_ID.columnName, colorId)
            put(CategoryColorSchema.Column.COLOR_NAME.columnName, colorName)
            put(CategoryColorSchema.Column.COLOR_ORDER.columnName, colorOrder)
        }
}
