/*
 * Builds a LegacyColorGroup from the current cursor row, reading each column at the index given by
 * its LegacyColorGroupSchema.Column ordinal. The query must therefore select columns in that
 * enum's order.
 */
package com.nhn.android.calendar.core.mobile.database.color.dao

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.color.schema.LegacyColorGroupSchema

class LegacyColorGroupConverter : Converter<LegacyColorGroup> {
    override fun convert(cursor: Cursor): LegacyColorGroup {
        return LegacyColorGroup(
            localColorGroupId = cursor.getLong(LegacyColorGroupSchema.Column.LOCAL_COLOR_GROUP_ID.ordinal),
            serverColorGroupId = cursor.getString(LegacyColorGroupSchema.Column.SERVER_COLOR_GROUP_ID.ordinal),
            name = cursor.getString(LegacyColorGroupSchema.Column.COLOR_GROUP_NAME.ordinal),
            colorId = cursor.getInt(LegacyColorGroupSchema.Column.COLOR_GROUP_COLOR.ordinal),
        )
    }
}
