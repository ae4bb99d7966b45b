/*
 * Records a change to a category color for sync. Callers fill its mutable fields before
 * toContentValues writes them into a row.
 */
package com.nhn.android.calendar.db.model

import android.content.ContentValues

import com.nhn.android.calendar.db.schema.CategoryColorChangeSchema
import com.nhn.android.calendar.model.type.ChangeStatus
import com.nhn.android.calendar.model.type.SyncModelType

class CategoryColorChange : SyncModel(
    SyncModelType.CATEGORY_COLOR
), DataModel {
    /**
     * Both timestamps default to 0 and are stored as raw longs without conversion.
     */
    var registerDatetime: Long = 0L
    var modifyDatetime: Long = 0L
    /**
     * Starts as NOTSET and is stored through its value, not its ordinal.
     */
    var changeStatus: ChangeStatus = ChangeStatus.NOTSET
    var colorId = 0

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(CategoryColorChangeSchema.Column.COLOR_ID.columnName, colorId)
            put(CategoryColorChangeSchema.Column.CHANGE_STATUS.columnName, changeStatus.value)
            put(CategoryColorChangeSchema.Column.REGISTER_DATETIME.columnName, registerDatetime)
            put(CategoryColorChangeSchema.Column.MODIFY_DATETIME.columnName, modifyDatetime)
        }
    }
}
