/*
 * Holds one legacy color group row and turns it back into ContentValues for writes, with one entry
 * per schema column.
 */
package com.nhn.android.calendar.core.mobile.database.color.dao

import android.content.ContentValues
import com.nhn.android.calendar.core.mobile.database.color.schema.LegacyColorGroupSchema
import com.nhn.android.calendar.legacy.model.db.DataModel

data class LegacyColorGroup(
    val localColorGroupId: Long,
    val serverColorGroupId: String? = "",
    val name: String? = "",
    var colorId: Int,
) : DataModel {

    override fun toContentValues(): ContentValues = ContentValues().apply {
        put(LegacyColorGroupSchema.Column.LOCAL_COLOR_GROUP_ID.columnName, localColorGroupId)
        // A null id or name is put into the values as a null entry.
        put(LegacyColorGroupSchema.Column.SERVER_COLOR_GROUP_ID.columnName, serverColorGroupId)
        put(LegacyColorGroupSchema.Column.COLOR_GROUP_NAME.columnName, name)
        put(LegacyColorGroupSchema.Column.COLOR_GROUP_COLOR.columnName, colorId)
    }
}
