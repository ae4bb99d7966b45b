/*
 * Builds a CategoryColorChange from the current row of a cursor over the categoryColorChange
 * table, using each schema enum constant's ordinal as the cursor column index.
 */
package com.nhn.android.calendar.db.model.converter

import android.database.Cursor
import com.nhn.android.calendar.db.model.CategoryColorChange
import com.nhn.android.calendar.db.schema.CategoryColorChangeSchema
import com.nhn.android.calendar.model.type.ChangeStatus

internal class CategoryColorChangeConverter : Converter<CategoryColorChange> {

    /**
     * The cursor's columns must follow the declaration order of CategoryColorChangeSchema.Column.
     * Reordering the enum or the query projection shifts every read without any error.
     */
    override fun populate(cursor: Cursor): CategoryColorChange {
        return CategoryColorChange().apply {
            colorId = cursor.getInt(CategoryColorChangeSchema.Column.COLOR_ID.ordinal)
            changeStatus = ChangeStatus.valueOf(cursor.getInt(CategoryColorChangeSchema.Column.CHANGE_STATUS.ordinal))
            registerDatetime = cursor.getLong(CategoryColorChangeSchema.Column.REGISTER_DATETIME.ordinal)
            modifyDatetime = cursor.getLong(CategoryColorChangeSchema.Column.MODIFY_DATETIME.ordinal)
        }
    }
}
