/*
 * Builds a CategoryColorChange from the cursor's current row. Each column is read at the position
 * of its CategoryColorChangeSchema.Column ordinal, so the query's column order must match the
 * enum's declared order.
 */
package com.nhn.android.calendar.core.mobile.database.color.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.color.model.model.CategoryColorChange
import com.nhn.android.calendar.core.mobile.database.color.schema.CategoryColorChangeSchema
import com.nhn.android.calendar.core.model.sync.ChangeStatus

class CategoryColorChangeConverter : Converter<CategoryColorChange> {

    override fun convert(cursor: Cursor): CategoryColorChange {
        return CategoryColorChange().apply {
            colorId = cursor.getInt(CategoryColorChangeSchema.Column.COLOR_ID.ordinal)
            // The stored integer is turned back into a ChangeStatus with
            // ChangeStatus.valueOf(Int), the reverse of the changeStatus.value that
            // CategoryColorChange.toContentValues writes.
            changeStatus = ChangeStatus.valueOf(cursor.getInt(CategoryColorChangeSchema.Column.CHANGE_STATUS.ordinal))
            registerDatetime = cursor.getLong(CategoryColorChangeSchema.Column.REGISTER_DATETIME.ordinal)
            modifyDatetime = cursor.getLong(CategoryColorChangeSchema.Column.MODIFY_DATETIME.ordinal)
        }
    }
}
