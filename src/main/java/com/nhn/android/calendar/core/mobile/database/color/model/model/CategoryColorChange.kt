/*
 * Holds one pending category-color change, tagged for sync as SyncModelType.CATEGORY_COLOR, and
 * writes it to a row through toContentValues. Its four fields mirror the columns
 * CategoryColorChangeConverter reads back, so a column added here must be added there too.
 */
package com.nhn.android.calendar.core.mobile.database.color.model.model

import android.content.ContentValues
import com.nhn.android.calendar.core.mobile.database.color.schema.CategoryColorChangeSchema
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.core.model.sync.SyncModel
import com.nhn.android.calendar.core.model.sync.SyncModelType
import com.nhn.android.calendar.legacy.model.db.DataModel

class CategoryColorChange :
    SyncModel(SyncModelType.CATEGORY_COLOR),
    DataModel {

    var colorId: Int = 0
    /**
     * Stays NOTSET until a caller sets it or the converter loads a stored status.
     */
    var changeStatus: ChangeStatus = ChangeStatus.NOTSET
    var registerDatetime = 0L
    var modifyDatetime = 0L

    override fun toContentValues(): ContentValues {
        return ContentValues()
            .apply {
                put(CategoryColorChangeSchema.Column.COLOR_ID.columnName, colorId)
                // The status is stored as its integer value, which CategoryColorChangeConverter
                // decodes with ChangeStatus.valueOf.
                put(CategoryColorChangeSchema.Column.CHANGE_STATUS.columnName, changeStatus.value)
                put(CategoryColorChangeSchema.Column.REGISTER_DATETIME.columnName, registerDatetime)
                put(CategoryColorChangeSchema.Column.MODIFY_DATETIME.columnName, modifyDatetime)
            }
    }
}
