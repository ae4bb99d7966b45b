/*
 * Reads one color group row into a ColorGroup, locating each column by its enum ordinal. The
 * cursor therefore must list the columns in schema order.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.ColorGroup;
import com.nhn.android.calendar.db.schema.ColorGroupSchema;

public class ColorGroupConverter implements Converter<ColorGroup> {
    @Override
    public ColorGroup populate(Cursor cursor) {
        ColorGroup colorGroup = new ColorGroup();
        // Filling the local ID makes isNew() false for any stored row, since stored IDs are not 0.
        colorGroup.localColorGroupId = cursor.getLong(ColorGroupSchema.Column.LOCAL_COLOR_GROUP_ID.ordinal());
        colorGroup.serverColorGroupId = cursor.getString(ColorGroupSchema.Column.SERVER_COLOR_GROUP_ID.ordinal());
        colorGroup.colorGroupName = cursor.getString(ColorGroupSchema.Column.COLOR_GROUP_NAME.ordinal());
        // Autoboxed from getInt, so the color is never null after reading even though a null can
        // be written.
        colorGroup.colorGroupColor = cursor.getInt(ColorGroupSchema.Column.COLOR_GROUP_COLOR.ordinal());
        return colorGroup;
    }
}
