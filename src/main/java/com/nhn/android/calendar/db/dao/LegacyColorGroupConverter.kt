/*
 * Turns a cursor row into a LegacyColorGroup for LegacyColorGroupDAO.findAll.
 */
package com.nhn.android.calendar.db.dao

import android.database.Cursor
import com.nhn.android.calendar.db.model.converter.Converter
import com.nhn.android.calendar.db.schema.LegacyColorGroupSchema

internal class LegacyColorGroupConverter : Converter<LegacyColorGroup>{
    /**
     * Reads each column at the index given by its schema enum ordinal, not by name. The query must
     * therefore select the four columns in the enum's declared order.
     */
    override fun populate(cursor: Cursor): LegacyColorGroup {
        return LegacyColorGroup(
            cursor.getLong(LegacyColorGroupSchema.Column.LOCAL_COLOR_GROUP_ID.ordinal),
            cursor.getString(LegacyColorGroupSchema.Column.SERVER_COLOR_GROUP_ID.ordinal),
            cursor.getString(LegacyColorGroupSchema.Column.COLOR_GROUP_NAME.ordinal),
            cursor.getInt(LegacyColorGroupSchema.Column.COLOR_GROUP_COLOR.ordinal)
        )
    }
}
