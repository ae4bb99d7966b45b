/*
 * Holds one row of the colorGroup table as a DataModel, so BaseDAO helpers can write it through
 * toContentValues. Only colorId is mutable, which lets a caller change a group's color and write
 * it back with LegacyColorGroupDAO.updateByGroup.
 */
package com.nhn.android.calendar.db.dao

import android.content.ContentValues
import com.nhn.android.calendar.db.model.DataModel
import com.nhn.android.calendar.db.schema.LegacyColorGroupSchema

/**
 * Row of the legacy color group table.
 */
data class LegacyColorGroup(
    val localColorGroupId: Long,
    val serverColorGroupId: String? = "",
    val name: String? = "",
    var colorId: Int
) : DataModel {
    /**
     * Maps all four properties to their schema columns; a null server id or name is stored as
     * null.
     */
    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(LegacyColorGroupSchema.Column.LOCAL_COLOR_GROUP_ID.columnName, localColorGroupId)
            put(LegacyColorGroupSchema.Column.SERVER_COLOR_GROUP_ID.columnName, serverColorGroupId)
            put(LegacyColorGroupSchema.Column.COLOR_GROUP_NAME.columnName, name)
            put(LegacyColorGroupSchema.Column.COLOR_GROUP_COLOR.columnName, colorId)
        }
    }
}
